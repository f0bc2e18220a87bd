/*
 * Copies an array into a new ArrayList, converting each element with the component MetaConverter.
 * The source type is built on Types.primitiveArrayType, and the destination type is ArrayList
 * parameterized by the destination component type. Unlike ArrayConverter, it needs no element
 * class, so each converted value goes into the list exactly as returned.
 */
package org.calvotec.convert.converters.collections;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.calvotec.convert.MetaConverter;
import org.calvotec.convert.converters.AbstractConverter;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

public class ArrayToArrayListConverter extends AbstractConverter
{
	private final Type sourceCType;
	private final Type destinationCType;
	private final MetaConverter cConverter;

	public ArrayToArrayListConverter(Type sourceCType, Type destinationCType, MetaConverter cConverter)
	{
		this.sourceCType = sourceCType;
		this.destinationCType = destinationCType;
		this.cConverter = cConverter;
	}

	public Type getSourceType()
	{
		return Types.findPTypeByType(Types.primitiveArrayType(), sourceCType);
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
		// Sized to the array length up front, so no resize happens while adding; an empty array
		// gives an empty list.
		List l = new ArrayList(Array.getLength(obj));
		for (int i = 0; i < Array.getLength(obj); i++)
		{
			l.add(cConverter.getConverter().convert(Array.get(obj, i)));
		}

		return l;
	}
}
