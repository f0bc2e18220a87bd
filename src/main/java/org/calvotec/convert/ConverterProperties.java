package org.calvotec.convert;

import org.calvotec.convert.type.Type;

/**
 * Describes some or all properties of a conversion.
 *
 */
public interface ConverterProperties {
    Type getSourceType();

    Type getDestinationType();

    /**
     * Looks up an extra named property of the conversion.
     */
    Object getProperty( String name );
}
