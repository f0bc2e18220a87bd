/*
 * Runs a list of MetaConverters in order, passing each result on as the next one's input. The
 * chain's source type is the first element's, its destination type is the last element's, and its
 * weight is the sum of all weights.
 */
package org.calvotec.convert.converters;

import java.util.Iterator;
import java.util.List;

import org.calvotec.convert.MetaConverter;
import org.calvotec.convert.type.Type;

public final class ChainedConverter extends AbstractConverter
{
	private final List converters;

	public ChainedConverter(List converters)
	{
		this.converters = converters;
	}

	/**
	 * Requires a non-empty list, since get(0) throws on an empty one.
	 */
	public Type getSourceType()
	{
		return ((MetaConverter) converters.get(0)).getSourceType();
	}

	public Type getDestinationType()
	{
		return ((MetaConverter) converters.get(converters.size() - 1)).getDestinationType();
	}

	/**
	 * For example, links weighing 10 and 100 give a chain weight of 110.
	 */
	public int getWeight()
	{
		int totalWeight = 0;
		for (Iterator i = converters.iterator(); i.hasNext();)
		{
			MetaConverter mc = (MetaConverter) i.next();
			totalWeight += mc.getWeight();
		}

		return totalWeight;
	}

	/**
	 * The list is kept as passed. Each element's getConverter is asked for its Converter at every
	 * step.
	 */
	public Object convert(Object obj) throws Exception
	{
		Object tmp = obj;
		for (Iterator i = converters.iterator(); i.hasNext();)
		{
			MetaConverter c = (MetaConverter) i.next();
			tmp = c.getConverter().convert(tmp);
		}

		return tmp;
	}
}
