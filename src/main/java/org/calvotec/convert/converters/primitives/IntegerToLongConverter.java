/*
 * Converts an Integer to a Long of the same value at a fixed weight of 100; every int fits in a
 * long, so nothing is lost.
 */
package org.calvotec.convert.converters.primitives;

import org.calvotec.convert.converters.AbstractClassConverter;

/**
 * Widens a java.lang.Integer to a java.lang.Long.
 */
public class IntegerToLongConverter extends AbstractClassConverter
{
	public Class getSourceClass()
	{
		return Integer.class;
	}

	public Class getDestinationClass()
	{
		return Long.class;
	}

	public int getWeight()
	{
		return 100;
	}

	public Object convert(Object obj) throws Exception
	{
		return Long.valueOf(((Integer) obj).longValue());
	}
}
