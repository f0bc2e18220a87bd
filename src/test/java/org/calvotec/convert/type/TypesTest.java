/*
 * Checks how Types resolves names, classes and parameters to types. It covers primitive and class
 * types, the special array, any and null types, array classes as parameterized array types,
 * parameterized Lists, a nested Map, and failure on an unknown name.
 */
package org.calvotec.convert.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypesTest {

    @Test
    public void resolvesNamesClassesAndParameters() {
        assertTrue(Types.findTypeByName("int") instanceof PrimitiveType);
        assertEquals(Types.findPrimitiveType(int.class), Types.findTypeByName("int"));
        assertEquals(Types.findTypeByClass(String.class), Types.findTypeByName("java.lang.String"));
        assertEquals(Types.findTypeByClass(int[].class), Types.findTypeByName("int[]"));
        // The name array gives the very instance that primitiveArrayType returns, not merely an
        // equal one.
        assertSame(Types.primitiveArrayType(), Types.findTypeByName("array"));
        assertEquals("any", Types.findTypeByName("any").getName());
        assertEquals("null", Types.nullType().getName());

        Type integers = Types.findTypeByClass(Integer[].class);
        // An array class resolves to the array type with its element type as the parameter, so it
        // is named array<java.lang.Integer>.
        assertEquals("array<java.lang.Integer>", integers.toString());
        assertEquals(integers, Types.findPTypeByType(Types.findTypeByName("array"), Types.findTypeByClass(Integer.class)));

        ParameterizableType list = (ParameterizableType) Types.findTypeByName("java.util.List<java.lang.Integer>");
        assertEquals(Types.findTypeByClass(List.class), list.getType());
        assertEquals(Types.findTypeByClass(Integer.class), list.getParameter(0));
        assertEquals(list, Types.findPTypeByClass(List.class, Integer.class));
        assertEquals(list, Types.findPTypeByName("java.util.List", "java.lang.Integer"));

        // A Map with two parameters, both List<Integer>, nested inside a List, gives a name that
        // findTypeByName parses back into an equal type.
        Type map = Types.findPTypeByType(Types.findTypeByClass(Map.class), Arrays.asList(new Type[] {list, list}));
        Type nested = Types.findPTypeByType(Types.findTypeByClass(List.class), map);
        assertEquals(nested, Types.findTypeByName(nested.getName()));
    }

    @Test
    public void anUnknownNameThrows() {
        try {
            // An unknown name throws UnknownTypeException instead of returning null.
            Types.findTypeByName("no.such.Type");
            fail();
        }
        catch( UnknownTypeException expected ) {
        }
    }
}
