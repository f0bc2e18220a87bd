/*
 * Converts an array element by element into a new array, using the component MetaConverter
 * supplied by ArrayConverterFactory. Source and destination types are the array type parameterized
 * by each component type. The new array's element class comes from the destination component type,
 * which must be a ClassType or a PrimitiveType.
 */
package org.calvotec.convert.converters.collections;

import java.lang.reflect.Array;

import org.calvotec.convert.ConversionFailedException;
import org.calvotec.convert.MetaConverter;
import org.calvotec.convert.assertion.Assertion;
import org.calvotec.convert.converters.AbstractConverter;
import org.calvotec.convert.type.ClassType;
import org.calvotec.convert.type.PrimitiveType;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

public class ArrayConverter extends AbstractConverter
{
	private final Type sourceCType;
	private final Type destinationCType;
	private final MetaConverter cConverter;

	public ArrayConverter(Type sourceCType, Type destinationCType, MetaConverter cConverter)
	{
		this.sourceCType = sourceCType;
		this.destinationCType = destinationCType;
		this.cConverter = cConverter;
	}

	public Type getSourceType()
	{
		return Types.findPTypeByType(Types.findTypeByName("array"), sourceCType);
	}

	public Type getDestinationType()
	{
		return Types.findPTypeByType(Types.findTypeByName("array"), destinationCType);
	}

	public int getWeight()
	{
		return 100;
	}

	public Object convert(Object obj) throws Exception
	{
		// Checked on every call rather than in the constructor, so a converter with another
		// component type can be built but throws this package's AssertionError when used.
		Assertion.ensure(sourceCType instanceof ClassType || sourceCType instanceof PrimitiveType, "source component must be class or primitive");
		Assertion.ensure(destinationCType instanceof ClassType || destinationCType instanceof PrimitiveType, "destination component must be class or primitive");

		Object out;

		Class theClass;
		if (destinationCType instanceof ClassType)
			theClass = ((ClassType) destinationCType).getTheClass();
		else if (destinationCType instanceof PrimitiveType)
			theClass = ((PrimitiveType) destinationCType).getTheClass();
		else
			throw new ConversionFailedException("Illegal source component type " + sourceCType);

		// With a primitive class, for example int, this creates an int[] of the input's length.
		// Array.set then unwraps each converted value, so the component converter must return the
		// matching wrapper, such as Integer.
		out = Array.newInstance(theClass, Array.getLength(obj));
		// Array.getLength and Array.get also accept primitive arrays, boxing each element before
		// cConverter sees it.
		for (int i = 0; i < Array.getLength(obj); i++)
		{
			Array.set(out, i, cConverter.getConverter().convert(Array.get(obj, i)));
		}

		return out;
	}
}
