/*
 * Declares a factory whose createOnce returns a Set and takes no source or destination type.
 */
package org.calvotec.convert.converters;

import java.util.Set;

public interface OnceConverterFactory
{
	Set createOnce();
}
