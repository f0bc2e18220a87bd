/*
 * Offers an ArrayConverter only when both types are parameterized array types and the lookup can
 * convert the source component to the destination component. In every other case it returns an
 * empty set.
 */
package org.calvotec.convert.converters.collections;

import java.util.HashSet;
import java.util.Set;

import org.calvotec.convert.converters.AbstractConverterFactory;
import org.calvotec.convert.type.ParameterizableType;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

public class ArrayConverterFactory extends AbstractConverterFactory
{
	public Set create(Type sourceType, Type destinationType)
	{
		Set converters = new HashSet();
		if (sourceType instanceof ParameterizableType && destinationType instanceof ParameterizableType)
		{
			ParameterizableType st = (ParameterizableType) sourceType;
			ParameterizableType dt = (ParameterizableType) destinationType;

			if (st.getType().equals(Types.findTypeByName("array")) && dt.getType().equals(Types.findTypeByName("array")))
			{
				// Parameter 0 of each type is taken as the component type that ArrayConverter
				// expects.
				Type sct = st.getParameter(0);
				Type dct = dt.getParameter(0);
				// The component conversion is looked up twice, once in can and once in lookup. If
				// it is missing, the set stays empty instead of an exception escaping.
				if (can(sct, dct))
				{
					ArrayConverter c = new ArrayConverter(sct, dct, lookup(sct, dct));
					converters.add(c);
				}
			}
		}

		return converters;
	}
}
