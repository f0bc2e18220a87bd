/*
 * Converts a Short to an Integer of the same value at a fixed weight of 100; every short fits in
 * an int, so nothing is lost.
 */
package org.calvotec.convert.converters.primitives;

import org.calvotec.convert.converters.AbstractClassConverter;

/**
 * Widens a java.lang.Short to a java.lang.Integer.
 */
public class ShortToIntegerConverter extends AbstractClassConverter
{
	public Class getSourceClass()
	{
		return Short.class;
	}

	public Class getDestinationClass()
	{
		return Integer.class;
	}

	public int getWeight()
	{
		return 100;
	}

	public Object convert(Object obj) throws Exception
	{
		return Integer.valueOf(((Short) obj).intValue());
	}
}
