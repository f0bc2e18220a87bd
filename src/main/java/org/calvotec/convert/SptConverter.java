/*
 * Converts values between types by delegating to a ShortestPathSearch. The search finds the
 * cheapest chain of converters and grows its graph with factory output when no chain exists yet.
 * The static factory methods choose the starting setup: empty, only the java.lang factory, or that
 * factory plus the array and list factories. Graph state is mutable and grows with each lookup
 * that needs expansion.
 */
package org.calvotec.convert;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.calvotec.convert.converters.ObjectToMetaConvertersConverter;
import org.calvotec.convert.converters.OnceConverterFactory;
import org.calvotec.convert.converters.collections.ArrayConverterFactory;
import org.calvotec.convert.converters.collections.ArrayToListConverterFactory;
import org.calvotec.convert.converters.collections.ListConverterFactory;
import org.calvotec.convert.converters.lang.JlConverterFactory;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

/**
 * Does conversions using a shortest path algorithm.
 * Note: This class is NOT thread-safe.
 *
 */
public class SptConverter implements TargetedConverter {

    private final ShortestPathSearch search = new ShortestPathSearch();

    /**
     * Returns an empty set, so a default instance starts with no plain converters and relies on
     * its factories for every edge.
     */
    private static Set defaultConverters() {
        Set cs = new HashSet();


        return cs;
    }

    private static Set defaultFactories() {
        Set cf = new HashSet();


        cf.add(new JlConverterFactory());

        cf.add(new ArrayToListConverterFactory());
        cf.add(new ArrayConverterFactory());
        cf.add(new ListConverterFactory());

        return cf;
    }

    public static SptConverter createEmpty() {
        return new SptConverter();
    }

    public static SptConverter createJl() {
        SptConverter c = new SptConverter();
        c.addFactory(new JlConverterFactory());
        return c;
    }

    public static SptConverter createDefault() {
        return new SptConverter(SptConverter.defaultConverters(), SptConverter.defaultFactories());
    }

    public SptConverter() {}

    public SptConverter( Set converters ) {
        search.addAllConverters(converters);
    }

    public SptConverter( Set converters, Set factories ) {
        search.addAllConverters(converters);
        search.addAllFactories(factories);
    }

    public void addConverter( MetaConverter converter ) {
        search.addConverter(converter);
    }

    /**
     * Uses a throwaway SptConverter holding only an ObjectToMetaConvertersConverter of weight 100
     * to turn the given object into MetaConverters, then adds each of them to this instance's
     * search.
     */
    public void addDynamicConverter( Object converter ) {
        SptConverter c = new SptConverter();
        c.addConverter(new ObjectToMetaConvertersConverter(100));

        // The cast assumes the conversion yields a Set; any other result makes this line throw
        // ClassCastException.
        Set/* <MetaConverter> */ converters = (Set) c.convert(converter, Types.findTypeByName("java.lang.Object"), Types.findPTypeByClass(Set.class, MetaConverter.class));
        Iterator i = converters.iterator();

        while(i.hasNext()) {
            MetaConverter mc = (MetaConverter) i.next();

            search.addConverter(mc);
        }
    }

    public void addFactory( ConverterFactory factory ) {
        search.addFactory(factory);
    }

    public void addOnceFactory( OnceConverterFactory once ) {
        search.addOnceFactory(once);
    }

    public Set removeAllConverters( Type sourceType, Type destinationType ) {
        throw new UnsupportedOperationException("removeAllConverters not yet implemented");
    }

    public Object convert( Object value, Type destinationType ) throws ConversionException {
        // The source type comes from the value's runtime class, so a String passed in as an Object
        // is looked up as String; null maps to the null type.
        return convert(value, (value == null) ? Types.nullType() : Types.findTypeByClass(value.getClass()), destinationType);
    }

    public Object convert( Object value, Type sourceType, Type destinationType ) throws ConversionException {
        // Every call runs a fresh lookup, which may expand the graph before the chained converter
        // is applied to the value.
        try {
            // A missing path surfaces as NoSuchConversionException, which is an unchecked
            // ConversionException and passes through the RuntimeException branch unwrapped.
            return search.lookup(sourceType, destinationType).getConverter().convert(value);
        }
        catch( RuntimeException ex ) {
            // Rethrown unchanged, so unchecked conversion exceptions keep their own type for
            // callers.
            throw ex;
        }
        catch( Exception ex ) {
            // Checked exceptions thrown by a converter are wrapped, because this method declares
            // only ConversionException.
            throw new ConversionFailedException(ex);
        }
    }

    String dumpGraph() {
        return search.dumpGraph();
    }
}
