/*
 * Lets a converter be declared with plain Java classes: getSourceType and getDestinationType turn
 * getSourceClass and getDestinationClass into Types through Types.findTypeByClass on every call.
 */
package org.calvotec.convert.converters;

import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

public abstract class AbstractClassConverter extends AbstractConverter
{
	public abstract Class getSourceClass();

	public abstract Class getDestinationClass();

	public final Type getSourceType()
	{
		return Types.findTypeByClass(getSourceClass());
	}

	public final Type getDestinationType()
	{
		return Types.findTypeByClass(getDestinationClass());
	}
}
