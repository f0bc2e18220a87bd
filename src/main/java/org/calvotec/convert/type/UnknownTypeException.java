package org.calvotec.convert.type;

/**
 * Signals that a name, class or other request does not resolve to a type.
 */
public class UnknownTypeException extends RuntimeException
{
    /**
     * Not a ConversionException, so catching that does not catch this.
     */
    public UnknownTypeException(String message)
    {
        super(message);
    }


    public UnknownTypeException(Throwable cause)
    {
        super(cause);
    }
}
