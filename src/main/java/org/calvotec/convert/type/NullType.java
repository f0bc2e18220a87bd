/*
 * Single shared type named "null". Its valueOf accepts exactly the string "null" and throws
 * UnknownTypeException for any other string.
 */
package org.calvotec.convert.type;

public class NullType extends AbstractType
{
    static NullType valueOf(String s)
        throws UnknownTypeException
    {
        if ("null".equals(s))
        {
            return getInstance();
        }
        else
        {
            throw new UnknownTypeException(s + " is not the null type");
        }
    }


    private static NullType instance = new NullType();


    static NullType getInstance()
    {
        return instance;
    }


    public String getName()
    {
        return "null";
    }
}
