package org.calvotec.convert;

/**
 * Signals that a converter failed on a value, for example with a checked exception of its own.
 *
 */
public class ConversionFailedException extends ConversionException {

    public ConversionFailedException(String message) {
        super(message);
    }

    /**
     * Wraps the converter's own exception; the tests read it back through getCause.
     */
    public ConversionFailedException(Throwable cause) {
        super(cause);
    }
}
