/*
 * Converts a Float to a Double at a fixed weight of 100; every float value, including infinities
 * and NaN, is exact in double.
 */
package org.calvotec.convert.converters.primitives;

import org.calvotec.convert.converters.AbstractClassConverter;

/**
 * Widens a java.lang.Float to a java.lang.Double.
 */
public class FloatToDoubleConverter extends AbstractClassConverter
{
	public Class getSourceClass()
	{
		return Float.class;
	}

	public Class getDestinationClass()
	{
		return Double.class;
	}

	public int getWeight()
	{
		return 100;
	}

	public Object convert(Object obj) throws Exception
	{
		return Double.valueOf(((Float) obj).doubleValue());
	}
}
