package org.calvotec.convert.converters.lang;

import org.calvotec.convert.converters.AbstractConverter;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

/**
 * Represents a cast converter.
 * <p>
 * A cast converter converts from a source type to a specific destination type. 
 * It does not require any actual conversion of the underlying source to the 
 * destination. The conversion process simply returns the source object. Cast 
 * converters are used to represent the subtyping relationships between types.
 */
public class CastConverter 
		extends AbstractConverter {

	/**
	 * Constructor for a CastConverter.
	 * 
	 * @param sourceType
	 *   the source type
	 * @param destinationType
	 *   the destination type
	 */
	public CastConverter				(Type sourceType, Type destinationType) {
		this.sourceType = sourceType;
		this.destinationType = destinationType;
	}

	/**
	 * Resolves both classes through the shared type registry, so the converter compares equal in
	 * type to one built from the registry's own Type objects.
	 */
	public CastConverter				(Class sourceClass, Class destinationClass) {
		this.sourceType = Types.findTypeByClass (sourceClass);
		this.destinationType = Types.findTypeByClass (destinationClass);
	}

	public Type getSourceType			() {
		return sourceType;
	}

	public Type getDestinationType		() {
		return destinationType;
	}

	private final Type sourceType;
	private final Type destinationType;

	/**
	 * Same weight as an identity converter; a cast costs nothing at run time.
	 */
	public int getWeight				() {
		return 100;
	}

	/**
	 * The object is returned unchanged: a value of the source type already is a value of the
	 * destination type.
	 */
	public Object convert				(Object obj) throws Exception {
		return obj;
	}
}
