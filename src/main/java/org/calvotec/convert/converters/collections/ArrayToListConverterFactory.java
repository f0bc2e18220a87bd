/*
 * Offers an ArrayToArrayListConverter when the source is a parameterized primitive array type, the
 * destination is a parameterized List type, and the component conversion can be found. The
 * converter it builds declares ArrayList, not List, as its destination base type.
 */
package org.calvotec.convert.converters.collections;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.calvotec.convert.converters.AbstractConverterFactory;
import org.calvotec.convert.type.ParameterizableType;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

public class ArrayToListConverterFactory extends AbstractConverterFactory
{
	public Set create(Type sourceType, Type destinationType)
	{
		Set converters = new HashSet();
		if (sourceType instanceof ParameterizableType && destinationType instanceof ParameterizableType)
		{
			ParameterizableType st = (ParameterizableType) sourceType;
			ParameterizableType dt = (ParameterizableType) destinationType;

			// Base types are compared with equals, so the request's destination base must equal
			// the List type itself.
			if (st.getType().equals(Types.primitiveArrayType()) && dt.getType().equals(Types.findTypeByClass(List.class)))
			{
				Type sct = st.getParameter(0);
				Type dct = dt.getParameter(0);
				// If no component conversion exists, can returns false and the empty set is
				// returned instead of an exception.
				if (can(sct, dct))
				{
					ArrayToArrayListConverter c = new ArrayToArrayListConverter(sct, dct, lookup(sct, dct));
					converters.add(c);
				}
			}
		}

		return converters;
	}
}
