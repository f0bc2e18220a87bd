package org.calvotec.convert;

/**
 * Signals that no conversion from one type to another is possible.
 *
 */
public class NoSuchConversionException extends ConversionException {

    /**
     * Thrown by lookups when the graph has no path between the two types.
     */
    public NoSuchConversionException() {
        super();
    }

    public NoSuchConversionException(String message) {
        super(message);
    }

    public NoSuchConversionException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchConversionException(Throwable cause) {
        super(cause);
    }
}
