package org.calvotec.convert;

import org.calvotec.convert.type.Type;

/**
 * knows about registered {@link MetaConverter}s and {@link ConverterFactory}.
 */
public interface ConverterLookup {
    /**
     * Throws instead of returning null when no conversion path exists.
     */
    MetaConverter lookup( Type sourceType, Type destinationType ) throws NoSuchConversionException;
}
