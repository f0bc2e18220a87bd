/*
 * Throws this package's AssertionError, with the message if one is given, whenever the condition
 * is false.
 */
package org.calvotec.convert.assertion;

public class Assertion
{
	public static void ensure(boolean condition)
	{
		if (!condition)
			throw new AssertionError();
	}

	public static void ensure(boolean condition, String message)
	{
		if (!condition)
			throw new AssertionError(message);
	}
}
