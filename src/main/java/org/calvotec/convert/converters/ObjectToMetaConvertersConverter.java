/*
 * Turns any object into a set of converters, one for each public method whose name starts with
 * convert, takes one parameter and returns a value. Each converter uses the method's parameter and
 * return classes as its types and invokes the method reflectively on the original object. They all
 * carry the constructor's weight, while this converter itself reports 100.
 */
package org.calvotec.convert.converters;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.calvotec.convert.MetaConverter;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

public class ObjectToMetaConvertersConverter extends AbstractConverter
{
	private final int weight;

	public ObjectToMetaConvertersConverter(int weight)
	{
		this.weight = weight;
	}

	public Type getSourceType()
	{
		return Types.findTypeByClass(Object.class);
	}

	public Type getDestinationType()
	{
		return Types.findPTypeByClass(Set.class, MetaConverter.class);
	}

	public int getWeight()
	{
		return 100;
	}

	public Object convert(final Object obj) throws Exception
	{
		// Entries with the same parameter and return classes compare equal through
		// AbstractConverter.equals, so only one of them is kept.
		Set converters = new HashSet();
		for (Iterator i = Arrays.asList(obj.getClass().getMethods()).iterator(); i.hasNext();)
		{
			final Method m = (Method) i.next();
			// For example, a public method convert(String) returning Integer yields a String ->
			// Integer converter.
			if (m.getName().startsWith("convert") && m.getParameterTypes().length == 1 && !m.getReturnType().equals(void.class))
				converters.add(
						new AbstractClassConverter()
						{
							public Class getSourceClass()
							{
								return m.getParameterTypes()[0];
							}

							public Class getDestinationClass()
							{
								return m.getReturnType();
							}

							public int getWeight()
							{
								return ObjectToMetaConvertersConverter.this.weight;
							}

							public Object convert(Object arg) throws Exception
							{
								return m.invoke(obj, arg);
							}
						});
		}

		return converters;
	}
}
