package org.calvotec.convert.converters.lang;

import org.calvotec.convert.converters.AbstractClassConverter;

/**
 * Represents an object to string converter.
 * <p>
 * Converts any object to a string by its toString method, so every type 
 * that can be cast to Object can be converted to String.
 */
public class ObjectToStringConverter 
		extends AbstractClassConverter {

	public Class getSourceClass			() {
		return Object.class;
	}

	public Class getDestinationClass	() {
		return String.class;
	}

	/**
	 * Same weight as the widening converters, so each counts as an equal step in a path.
	 */
	public int getWeight				() {
		return 100;
	}

	public Object convert				(Object obj) throws Exception {
		// A null value throws NullPointerException here; no string is made for it.
		return obj.toString ();
	}
}
