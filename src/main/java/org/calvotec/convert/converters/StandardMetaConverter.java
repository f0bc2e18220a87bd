/*
 * Holds a Converter with fixed source and destination Types and a weight, and returns each one
 * exactly as passed to the constructor. Unlike ClassMetaConverter, it does no lookup in Types.
 */
package org.calvotec.convert.converters;

import org.calvotec.convert.Converter;
import org.calvotec.convert.MetaConverter;
import org.calvotec.convert.type.Type;

public class StandardMetaConverter implements MetaConverter
{
	private final Type sourceType;
	private final Type destinationType;
	private final Converter converter;
	private final int weight;

	public StandardMetaConverter(Type sourceType, Type destinationType, Converter converter, int weight)
	{
		this.sourceType = sourceType;
		this.destinationType = destinationType;
		this.converter = converter;
		this.weight = weight;
	}

	public Type getSourceType()
	{
		return sourceType;
	}

	public Type getDestinationType()
	{
		return destinationType;
	}

	public int getWeight()
	{
		return weight;
	}

	public Converter getConverter()
	{
		return converter;
	}
}
