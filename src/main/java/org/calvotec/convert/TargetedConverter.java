package org.calvotec.convert;

import org.calvotec.convert.type.Type;

/**
 * Specifically a converter that converts from one type to another.
 */
public interface TargetedConverter {
    /**
     * Convert an object of type "sourceType" to be of type "destinationType"
     *
     * @param sourceObject the object to convert.
     * @param sourceType   the type of the object to convert.
     * @param destType     the type we want it to convert to.
     * @return the appropriate conversion.
     * @throws Exception if the conversion fails.
     */
    Object convert(Object sourceObject, Type sourceType, Type destType) throws Exception;
}
