/*
 * Converts a Byte to a Short of the same value at a fixed weight of 100; every byte value fits in
 * a short, so nothing is lost.
 */
package org.calvotec.convert.converters.primitives;

import org.calvotec.convert.converters.AbstractClassConverter;

/**
 * Widens a java.lang.Byte to a java.lang.Short.
 */
public class ByteToShortConverter extends AbstractClassConverter
{
	public Class getSourceClass()
	{
		return Byte.class;
	}

	public Class getDestinationClass()
	{
		return Short.class;
	}

	public int getWeight()
	{
		return 100;
	}

	public Object convert(Object obj) throws Exception
	{
		return Short.valueOf(((Byte) obj).shortValue());
	}
}
