/*
 * Converts a list by passing each element, in iteration order, through the element converter held
 * by the given meta-converter, and collects the results in a new ArrayList. The declared source
 * and destination types are rebuilt on each call from the two stored element types.
 */
package org.calvotec.convert.converters.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.calvotec.convert.MetaConverter;
import org.calvotec.convert.converters.AbstractConverter;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

/**
 * Copies a List into a new ArrayList, converting each element.
 */
public class ListToArrayListConverter extends AbstractConverter
{
	private final Type sourceCType;
	private final Type destinationCType;
	private final MetaConverter cConverter;

	public ListToArrayListConverter(Type sourceCType, Type destinationCType, MetaConverter cConverter)
	{
		this.sourceCType = sourceCType;
		this.destinationCType = destinationCType;
		this.cConverter = cConverter;
	}

	public Type getSourceType()
	{
		return Types.findPTypeByType(Types.findTypeByClass(List.class), sourceCType);
	}

	public Type getDestinationType()
	{
		return Types.findPTypeByType(Types.findTypeByClass(ArrayList.class), destinationCType);
	}

	public int getWeight()
	{
		return 100;
	}

	public Object convert(Object obj) throws Exception
	{
		List list = (List) obj;
		// Sized to the source list, so it does not grow while it fills; the source list itself is
		// left unchanged.
		List l = new ArrayList(list.size());
		for (Iterator i = list.iterator(); i.hasNext();)
		{
			// getConverter is called again for every element, and any exception it throws ends the
			// call without returning a partial list.
			l.add(cConverter.getConverter().convert(i.next()));
		}

		return l;
	}
}
