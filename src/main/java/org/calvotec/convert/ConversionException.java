package org.calvotec.convert;

/**
 * Signals that a conversion could not be done. Unchecked, so lookups can let it through undeclared.
 *
 */
public class ConversionException extends RuntimeException {

    public ConversionException() {
        super();
    }

    public ConversionException(String message) {
        // Chaining a cause lets a converter's own exception be read back through getCause.
        super(message);
    }

    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConversionException(Throwable cause) {
        super(cause);
    }
}
