package org.calvotec.convert;

import java.util.Set;

import org.calvotec.convert.type.Type;

/**
 * generates converter objects based on supplied types.
 *
 */
public interface ConverterFactory {
    /**
     * Gives the factory the lookup it may query while creating converters.
     */
    void setLookup( ConverterLookup lookup );

    /**
     * Returns a set of MetaConverter objects, possibly empty when the factory cannot handle the
     * pair.
     */
    Set create( Type sourceType, Type destinationType );
}
