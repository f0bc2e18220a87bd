/*
 * Base for factories that build converters out of conversions already known to an injected
 * ConverterLookup. lookup returns the found MetaConverter, and can reports whether one exists.
 */
package org.calvotec.convert.converters;

import org.calvotec.convert.ConverterFactory;
import org.calvotec.convert.ConverterLookup;
import org.calvotec.convert.MetaConverter;
import org.calvotec.convert.NoSuchConversionException;
import org.calvotec.convert.type.Type;

public abstract class AbstractConverterFactory implements ConverterFactory
{
	/**
	 * Must be set via setLookup before create is called; otherwise lookup and can throw
	 * NullPointerException.
	 */
	ConverterLookup lookup;

	public void setLookup(ConverterLookup lookup)
	{
		this.lookup = lookup;
	}

	protected MetaConverter lookup(Type sourceType, Type destinationType)
	{
		return lookup.lookup(sourceType, destinationType);
	}

	/**
	 * Does a full lookup just to test that a conversion exists. A NoSuchConversionException
	 * becomes false, so subclasses call lookup again to get the MetaConverter itself.
	 */
	protected boolean can(Type sourceType, Type destinationType)
	{
		try
		{
			lookup.lookup(sourceType, destinationType);
			return true;
		}
		catch (NoSuchConversionException ex)
		{
			return false;
		}
	}
}
