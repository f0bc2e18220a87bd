/*
 * Answers a request for converters between two types with either an empty set or a single list
 * converter. That converter is built from the first type parameter on each side and from the
 * element converter that lookup returns for that pair.
 */
package org.calvotec.convert.converters.collections;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.calvotec.convert.converters.AbstractConverterFactory;
import org.calvotec.convert.type.ParameterizableType;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

/**
 * Offers a ListToArrayListConverter only when both types are List parameterized types and their
 * elements can be converted.
 */
public class ListConverterFactory extends AbstractConverterFactory
{
	public Set create(Type sourceType, Type destinationType)
	{
		Set converters = new HashSet();
		if (sourceType instanceof ParameterizableType && destinationType instanceof ParameterizableType)
		{
			ParameterizableType st = (ParameterizableType) sourceType;
			ParameterizableType dt = (ParameterizableType) destinationType;

			// Only the raw types are compared, so parameterized ArrayList or Collection types on
			// either side get no converter here.
			if (st.getType().equals(Types.findTypeByClass(List.class)) && dt.getType().equals(Types.findTypeByClass(List.class)))
			{
				Type sct = st.getParameter(0);
				Type dct = dt.getParameter(0);
				// lookup is reached only after can has accepted the element pair.
				if (can(sct, dct))
				{
					ListToArrayListConverter c = new ListToArrayListConverter(sct, dct, lookup(sct, dct));
					converters.add(c);
				}
			}
		}

		return converters;
	}
}
