package org.calvotec.convert;

import org.calvotec.convert.type.Type;

/**
 * Describes one conversion step as an edge from source to destination type, where weight is the
 * cost used by the shortest path search.
 */
public interface MetaConverter {
    /**
     * Gets the source type.
     *
     * @return Returns a {@link Type} for the converter.
     */
    Type getSourceType();

    /**
     * Gets the destination type.
     *
     * @return Returns a {@link org.calvotec.convert.type.Type} for the converter.
     */
    Type getDestinationType();

    /**
     * Get the weight of the converter
     * @return returns an int global weight of the converter.
     */
    int getWeight();

    /**
     * Get the converter for this {@link MetaConverter}.
     * @return Returns a {@link Converter} for this converter.
     */
    Converter getConverter();
}
