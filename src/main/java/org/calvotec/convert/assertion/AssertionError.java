package org.calvotec.convert.assertion;

/**
 * Error thrown on assertion failures.
 */
public class AssertionError extends Error
{
    /**
     * Creates an assertionerror
     */
    public AssertionError()
    {
    }

    /**
     * Creates an assertionerror with a given message.
     */
    public AssertionError(String s)
    {
        // Passes the message to Error so it shows in the stack trace.
        super(s);
    }
}
