/*
 * Single shared type named "array", used as the main type of parameterized array types.
 */
package org.calvotec.convert.type;

public class ArrayType extends AbstractType
{
    private static ArrayType instance = new ArrayType();


    static ArrayType getInstance()
    {
        return instance;
    }


    public String getName()
    {
        return "array";
    }
}
