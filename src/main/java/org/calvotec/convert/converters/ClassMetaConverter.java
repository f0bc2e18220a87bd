/*
 * Pairs a Converter with a source class, a destination class and a weight. The classes are turned
 * into Types through Types.findTypeByClass each time a type is requested, whereas
 * StandardMetaConverter stores Types directly.
 */
package org.calvotec.convert.converters;

import org.calvotec.convert.Converter;
import org.calvotec.convert.MetaConverter;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

public class ClassMetaConverter implements MetaConverter
{
	private final Class sourceClass;
	private final Class destinationClass;
	private final Converter converter;
	/**
	 * Returned unchanged by getWeight. ChainedConverter adds it to the weights of the other links.
	 */
	private final int weight;

	public ClassMetaConverter(Class sourceClass, Class destinationClass, Converter converter, int weight)
	{
		this.sourceClass = sourceClass;
		this.destinationClass = destinationClass;
		this.converter = converter;
		this.weight = weight;
	}

	public Type getSourceType()
	{
		return Types.findTypeByClass(sourceClass);
	}

	public Type getDestinationType()
	{
		return Types.findTypeByClass(destinationClass);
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
