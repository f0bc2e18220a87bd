/*
 * Base for converters that are their own MetaConverter: getConverter returns the instance itself.
 * toString, equals and hashCode are all built from the source and destination types only.
 */
package org.calvotec.convert.converters;

import org.calvotec.convert.Converter;
import org.calvotec.convert.MetaConverter;

public abstract class AbstractConverter implements MetaConverter, Converter
{
	public final Converter getConverter()
	{
		return this;
	}

	public final String toString()
	{
		return new StringBuffer()
				.append(getSourceType())
				.append(" -> ")
				.append(getDestinationType()).toString();
	}

	/**
	 * Weight and behaviour are ignored here, so two converters with the same type pair are equal
	 * and a HashSet keeps only one of them.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (!(o instanceof AbstractConverter)) return false;

		final AbstractConverter abstractConverter = (AbstractConverter) o;

		if (!getDestinationType().equals(abstractConverter.getDestinationType())) return false;
		if (!getSourceType().equals(abstractConverter.getSourceType())) return false;

		return true;
	}

	/**
	 * Combines the two hashes as 29 times the source hash plus the destination hash, over the same
	 * pair that equals compares.
	 */
	public int hashCode()
	{
		int result;
		result = getSourceType().hashCode();
		result = 29 * result + getDestinationType().hashCode();
		return result;
	}
}
