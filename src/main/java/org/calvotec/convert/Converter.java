/*
 * Defines a single-method contract that converts one object into another.
 */
package org.calvotec.convert;

/**
 * converter.
 *
 */
public interface Converter {
    Object convert(Object sourceObject) throws Exception;
}
