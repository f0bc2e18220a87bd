/*
 * Exercises the converter end to end. It covers the default set-up, conversions from a stated
 * source type, arrays and lists converted element by element, failures reported as exceptions,
 * converters and convert methods added by callers, and set-ups built empty, for java.lang only, or
 * from explicit sets. The helpers resolve destination types by name, and assertNoConversion passes
 * only when NoSuchConversionException is thrown.
 */
package org.calvotec.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.calvotec.convert.converters.ClassMetaConverter;
import org.calvotec.convert.converters.StandardMetaConverter;
import org.calvotec.convert.converters.collections.ArrayConverterFactory;
import org.calvotec.convert.converters.lang.JlConverterFactory;
import org.calvotec.convert.converters.primitives.IntegerToLongConverter;
import org.calvotec.convert.type.Types;
import org.junit.Test;

public class SptConverterTest {

    private static Object convert(Object value, String type) {
        // A fresh default converter is built for each call, so converters added in other tests
        // never affect these conversions.
        return SptConverter.createDefault().convert(value, Types.findTypeByName(type));
    }

    private static void assertNoConversion(SptConverter c, Object value, String type) {
        try {
            c.convert(value, Types.findTypeByName(type));
            fail("converted " + value + " to " + type);
        }
        catch( NoSuchConversionException expected ) {
        }
    }

    @Test
    public void convertsWithTheDefaultSetUp() {
        Integer five = Integer.valueOf(5);
        assertEquals(Long.valueOf(5), convert(five, "java.lang.Long"));
        assertEquals(Long.valueOf(7), convert(Byte.valueOf((byte) 7), "java.lang.Long"));
        assertEquals(Double.valueOf(1.5), convert(Float.valueOf(1.5f), "java.lang.Double"));
        // A primitive destination such as long still comes back as a boxed Long, because the
        // result is returned as an Object.
        assertEquals(Long.valueOf(5), convert(five, "long"));
        // Converting to a supertype or to the same type returns the very same instance, as
        // assertSame checks, not a copy.
        assertSame(five, convert(five, "java.lang.Number"));
        assertSame(five, convert(five, "java.lang.Integer"));
        assertEquals("42", convert(Integer.valueOf(42), "java.lang.String"));
    }

    @Test
    public void convertsFromTheGivenSourceType() {
        SptConverter c = SptConverter.createDefault();
        // The three-argument form takes the source type from the caller, here the primitive int,
        // rather than from the value's class.
        assertEquals(Long.valueOf(5), c.convert(Integer.valueOf(5), Types.findTypeByName("int"), Types.findTypeByName("java.lang.Long")));
        // A null value with the null type on both sides returns null, but a null value has no way
        // to String.
        assertNull(c.convert(null, Types.nullType(), Types.nullType()));
        assertNoConversion(c, null, "java.lang.String");

        List list = Arrays.asList(new Integer[] {1});
        // A value declared as List<Integer> reaches its supertype Collection<Integer> as the same
        // instance, and so does the list's own class when it is converted to raw Iterable.
        assertSame(list, c.convert(list, Types.findTypeByName("java.util.List<java.lang.Integer>"), Types.findTypeByName("java.util.Collection<java.lang.Integer>")));
        assertSame(list, c.convert(list, Types.findTypeByName("java.lang.Iterable")));
        Integer five = Integer.valueOf(5);
        // Number to Number returns the same object even though the value's class is Integer.
        assertSame(five, c.convert(five, Types.findTypeByName("java.lang.Number"), Types.findTypeByName("java.lang.Number")));
    }

    @Test
    public void convertsArraysElementByElement() {
        // Boxed and primitive int arrays both become a long[] of the same length with each element
        // widened, and Bytes become their String forms.
        assertArrayEquals(new long[] {1, 2, 3}, (long[]) convert(new Integer[] {1, 2, 3}, "long[]"));
        assertArrayEquals(new long[] {1, 2}, (long[]) convert(new int[] {1, 2}, "long[]"));
        assertArrayEquals(new String[] {"1", "2"}, (String[]) convert(new Byte[] {1, 2}, "java.lang.String[]"));
    }

    @Test
    public void convertsArraysToLists() {
        List expected = Arrays.asList(new Long[] {Long.valueOf(1), Long.valueOf(2)});
        // Equality with Arrays.asList compares only order and values, so the test does not fix
        // which List class is returned.
        assertEquals(expected, convert(new Integer[] {1, 2}, "java.util.List<java.lang.Long>"));
        assertEquals(expected, convert(new int[] {1, 2}, "java.util.List<java.lang.Long>"));
    }

    @Test
    public void convertsListsElementByElement() {
        // Both types are given, so each Integer element is converted to its String form and the
        // order is kept.
        Object out = SptConverter.createDefault().convert(Arrays.asList(new Integer[] {1, 2}),
                Types.findTypeByName("java.util.List<java.lang.Integer>"), Types.findTypeByName("java.util.List<java.lang.String>"));
        assertEquals(Arrays.asList(new String[] {"1", "2"}), out);
    }

    @Test
    public void reportsWhatCannotBeDone() {
        SptConverter c = SptConverter.createDefault();
        // The default set-up offers no way from Long to Integer, so this conversion throws
        // NoSuchConversionException.
        assertNoConversion(c, Long.valueOf(3), "java.lang.Integer");

        final Exception failure = new Exception("unparseable");
        // This converter always throws a checked exception, and the test expects a
        // ConversionFailedException whose cause is that same exception.
        c.addConverter(new StandardMetaConverter(Types.findTypeByName("java.lang.String"), Types.findTypeByName("java.util.Date"), new Converter() {
            public Object convert(Object sourceObject) throws Exception {
                throw failure;
            }
        }, 100));
        try {
            c.convert("x", Types.findTypeByName("java.util.Date"));
            fail();
        }
        catch( ConversionFailedException ex ) {
            assertSame(failure, ex.getCause());
        }
    }

    @Test
    public void chainsOwnConvertersWithTheBuiltInOnes() {
        SptConverter c = SptConverter.createDefault();
        // Only Long to Date is registered, yet an Integer of 1000 becomes Date(1000), so the
        // lookup chains this converter after built-in ones that reach Long.
        c.addConverter(new ClassMetaConverter(Long.class, Date.class, new Converter() {
            public Object convert(Object sourceObject) {
                return new Date(((Long) sourceObject).longValue());
            }
        }, 100));
        c.addConverter(new StandardMetaConverter(Types.findTypeByName("java.lang.String"), Types.findTypeByName("java.lang.StringBuffer"), new Converter() {
            public Object convert(Object sourceObject) {
                return new StringBuffer((String) sourceObject);
            }
        }, 100));
        assertEquals(new Date(1000), c.convert(Integer.valueOf(1000), Types.findTypeByName("java.util.Date")));
        // Integer 42 reaches StringBuffer through String and the added String to StringBuffer
        // converter, so toString gives "42".
        assertEquals("42", c.convert(Integer.valueOf(42), Types.findTypeByName("java.lang.StringBuffer")).toString());
    }

    /**
     * Its public method from Long to Date is picked up by addDynamicConverter, which lets an
     * Integer reach Date in the test below.
     */
    public static class Dates {
        public Date convertLong(Long l) {
            return new Date(l.longValue());
        }
    }

    @Test
    public void registersConvertMethodsOfAnObject() {
        SptConverter c = SptConverter.createDefault();
        c.addDynamicConverter(new Dates());
        assertEquals(new Date(1000), c.convert(Integer.valueOf(1000), Types.findTypeByName("java.util.Date")));
    }

    @Test
    public void setsUpFromFactoriesAndConverters() {
        // The empty set-up converts nothing until addOnceFactory adds the java.lang factory, after
        // which Integer to Long works.
        SptConverter empty = SptConverter.createEmpty();
        assertNoConversion(empty, Integer.valueOf(5), "java.lang.Long");
        empty.addOnceFactory(new JlConverterFactory());
        assertEquals(Long.valueOf(5), empty.convert(Integer.valueOf(5), Types.findTypeByName("java.lang.Long")));

        SptConverter jl = SptConverter.createJl();
        // The java.lang set-up cannot convert arrays until the array factory is added.
        assertNoConversion(jl, new Integer[] {1}, "long[]");
        jl.addFactory(new ArrayConverterFactory());
        assertArrayEquals(new long[] {1}, (long[]) jl.convert(new Integer[] {1}, Types.findTypeByName("long[]")));

        // Built from one explicit converter and no factories, this set-up can do Integer to Long
        // but not Integer to String.
        SptConverter given = new SptConverter(Collections.singleton(new IntegerToLongConverter()), new HashSet());
        assertEquals(Long.valueOf(5), given.convert(Integer.valueOf(5), Types.findTypeByName("java.lang.Long")));
        assertNoConversion(given, Integer.valueOf(5), "java.lang.String");
    }
}
