/*
 * Wraps a primitive Java class as a type named by that class, such as "int". valueOf looks names
 * up among six shared instances for byte, short, int, long, float and double, while the
 * constructor builds a new instance for whatever primitive class it is given.
 */
package org.calvotec.convert.type;

import java.util.HashMap;
import java.util.Map;

import org.calvotec.convert.assertion.Assertion;

public class PrimitiveType extends AbstractType
{
    static final Map valueOfMap = new HashMap();
    static
    {
        valueOfMap.put("byte", new PrimitiveType(byte.class));
        valueOfMap.put("short", new PrimitiveType(short.class));
        valueOfMap.put("int", new PrimitiveType(int.class));
        valueOfMap.put("long", new PrimitiveType(long.class));
        valueOfMap.put("float", new PrimitiveType(float.class));
        valueOfMap.put("double", new PrimitiveType(double.class));
    }


    static PrimitiveType valueOf(String s)
        throws UnknownTypeException
    {
        // A missing name gives null, which is turned into UnknownTypeException so Types can try
        // other kinds.
        PrimitiveType type = (PrimitiveType) valueOfMap.get(s);
        if (type != null)
        {
            return type;
        }
        else
        {
            throw new UnknownTypeException(s + " is not a known primitive type");
        }
    }


    private final Class t;


    PrimitiveType(Class t)
    {
        // Checks with Assertion.ensure that the class is primitive.
        Assertion.ensure(t.isPrimitive(), "t must be primitive");
        this.t = t;
    }


    public Class getTheClass()
    {
        return t;
    }


    public String getName()
    {
        return t.getName();
    }
}
