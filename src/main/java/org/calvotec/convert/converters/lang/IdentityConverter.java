package org.calvotec.convert.converters.lang;

import org.calvotec.convert.converters.AbstractConverter;
import org.calvotec.convert.type.Type;

/**
 * Represents an identity converter.
 * <p>
 * An identity converter converts from a type to itself. 
 * It does not require any actual conversion of the underlying object. 
 * The conversion process simply returns the same object. 
 */
public class IdentityConverter 
		extends AbstractConverter {

	/**
	 * Constructor for an IdentityConverter.
	 * 
	 * @param type
	 *   the type
	 */
	public IdentityConverter			(Type type) {
		this.type = type;
	}

	public Type getSourceType			() {
		return type;
	}

	public Type getDestinationType		() {
		return type;
	}

	private final Type type;

	/**
	 * Weight matches CastConverter, since neither does any work.
	 */
	public int getWeight				() {
		return 100;
	}

	/**
	 * Returns its argument untouched; null in gives null out.
	 */
	public Object convert				(Object obj) throws Exception {
		return obj;
	}
}
