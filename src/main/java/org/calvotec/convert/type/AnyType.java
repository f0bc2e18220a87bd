/*
 * Single shared type named "any", which Types returns when asked for that name.
 */
package org.calvotec.convert.type;

public class AnyType extends AbstractType
{
    private static final AnyType instance = new AnyType();


    static AnyType getInstance()
    {
        return instance;
    }


    public String getName()
    {
        return "any";
    }
}
