/*
 * Builds the default converter and prints three conversions from it: Integer to Long, an Integer
 * array to long[], and an int[] to a list of Longs, with each destination type resolved from its
 * name.
 */
import java.util.Arrays;

import org.calvotec.convert.SptConverter;
import org.calvotec.convert.type.Types;

/**
 * Prints a few conversions of the default set-up. Run after a build:
 * java -cp target/classes examples/ConvertExample.java
 */
public class ConvertExample {
    public static void main(String[] args) {
        SptConverter c = SptConverter.createDefault();

        Object l = c.convert(Integer.valueOf(5), Types.findTypeByName("java.lang.Long"));
        System.out.println("Integer 5 -> " + l.getClass().getName() + " " + l);

        // The result is cast to long[], so the name long[] must resolve to a primitive long array
        // type.
        long[] a = (long[]) c.convert(new Integer[] {1, 2, 3}, Types.findTypeByName("long[]"));
        System.out.println("Integer[] {1, 2, 3} -> long[] " + Arrays.toString(a));

        Object list = c.convert(new int[] {1, 2}, Types.findTypeByName("java.util.List<java.lang.Long>"));
        System.out.println("int[] {1, 2} -> java.util.List<java.lang.Long> " + list);
    }
}
