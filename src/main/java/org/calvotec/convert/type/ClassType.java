/*
 * Wraps a Java class as a type named by the class's name. Its valueOf loads the class by name and
 * turns a failed lookup into UnknownTypeException, so that Types can go on to try other kinds of
 * type.
 */
package org.calvotec.convert.type;

public class ClassType extends AbstractType
{
    private final Class t;


    static ClassType valueOf(String s)
        throws UnknownTypeException
    {
        try
        {
            return new ClassType(Class.forName(s));
        }
        catch (ClassNotFoundException ex)
        {
            throw new UnknownTypeException(ex);
        }
    }


    ClassType(Class t)
    {
        this.t = t;
    }


    public String getName()
    {
        return t.getName();
    }


    public Class getTheClass()
    {
        return t;
    }
}
