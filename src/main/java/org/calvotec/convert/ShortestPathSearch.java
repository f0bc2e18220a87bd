/*
 * Wraps a ShortestPathLookup and grows its graph on demand. Plain converters become edges at once.
 * Factories are kept, and whenever a lookup fails they are asked for converters between every
 * ordered pair of known types. The lookup is retried after each such pass until a path appears or
 * a pass adds neither types nor edges. Factories receive the inner lookup through setLookup, so
 * their own nested lookups use the same graph but never trigger expansion.
 */
package org.calvotec.convert;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.calvotec.convert.converters.OnceConverterFactory;
import org.calvotec.convert.graph.SparseWeightedDirectedGraph;
import org.calvotec.convert.graph.WeightedDirectedGraph;
import org.calvotec.convert.type.Type;

/**
 * Conducts search in term of shortest path algorithm to get a {@link MetaConverter} for a {@link Type}, allows to add more converters or {@link ConverterFactory}.
 *
 */
public class ShortestPathSearch implements ConverterLookup {

    /**
     * Every directly added converter is recorded here as well as placed in the graph.
     */
    private final Set converters = new HashSet();
    /**
     * A HashSet, so a factory equal to one already held is stored once, and passes run factories
     * in hash order.
     */
    private final Set factories = new HashSet();
    private final ShortestPathLookup lookup = new ShortestPathLookup(new SparseWeightedDirectedGraph());

    private static WeightedDirectedGraph convertersToGraph( Set cs ) {
        WeightedDirectedGraph g = new SparseWeightedDirectedGraph();
        Iterator i = cs.iterator();

        while(i.hasNext()) {
            MetaConverter mc = (MetaConverter) i.next();

            g.addConnection(
                new TypeVertex(mc.getSourceType()),
                new ConverterEdge(mc, mc.getWeight()),
                new TypeVertex(mc.getDestinationType())
            );
        }

        return g;
    }

    /**
     * Merges each factory's output for one source/destination pair into the lookup, one factory at
     * a time.
     */
    private static void runFactories( ShortestPathLookup lookup, List factories, Type sourceType, Type destinationType ) {
        Iterator i = factories.iterator();
        while(i.hasNext()) {
            ConverterFactory f = (ConverterFactory) i.next();

            lookup.addGraph(
                convertersToGraph( f.create(sourceType, destinationType) )
            );
        }
    }

    /**
     * The type set is a snapshot, so types produced during this pass are only paired in the next
     * pass. Calls create n*n*f times, including pairs where source equals destination; for
     * example, 3 known types and 2 factories give 18 calls.
     */
    private static void runFactoriesOnAllKnownTypes( ShortestPathLookup lookup, Set factories ) {
        WeightedDirectedGraph g = new SparseWeightedDirectedGraph();
        Set allKnownTypes = lookup.getAllKnownTypes();
        Iterator i = allKnownTypes.iterator();

        while(i.hasNext()) {
            Type sourceType = (Type) i.next();
            Iterator j = allKnownTypes.iterator();

            while(j.hasNext()) {
                Type destinationType = (Type) j.next();
                Iterator k = factories.iterator();

                while(k.hasNext()) {
                    ConverterFactory factory = (ConverterFactory) k.next();
                    Iterator l = factory.create(sourceType, destinationType).iterator();

                    while(l.hasNext()) {
                        MetaConverter mc = (MetaConverter) l.next();

                        g.addConnection(
                            new TypeVertex(mc.getSourceType()),
                            new ConverterEdge(mc, mc.getWeight()),
                            new TypeVertex(mc.getDestinationType())
                        );
                    }
                }
            }
        }

        // Output is gathered in a separate graph and merged once at the end, leaving the lookup's
        // graph unchanged while the snapshot is being walked.
        lookup.addGraph(g);
    }

    String dumpGraph() {
        return lookup.dumpGraph();
    }

    public void addConverter( MetaConverter converter ) {
        converters.add(converter);
        // The edge goes in immediately, so the next lookup can use it without a factory pass.
        lookup.addConverter(converter);
    }

    public void addAllConverters( Set converters ) {
        Iterator i = converters.iterator();

        while(i.hasNext()) {
            MetaConverter c = (MetaConverter) i.next();

            addConverter(c);
        }
    }

    /**
     * The one-time converters go straight into the graph and are not recorded in the converter
     * set.
     */
    public void addOnceFactory( OnceConverterFactory once ) {
        lookup.addAllConverters(once.createOnce());
    }

    public void addFactory( ConverterFactory factory ) {
        // A OnceConverterFactory is seeded with its one-time converters and is also kept as a
        // regular factory, so it runs on every expansion pass too.
        if( factory instanceof OnceConverterFactory ) {
            addOnceFactory( (OnceConverterFactory) factory );
        }
        factory.setLookup(lookup);

        factories.add(factory);
    }

    public void addAllFactories( Set factories ) {
        Iterator i = factories.iterator();

        while(i.hasNext()) {
            ConverterFactory f = (ConverterFactory) i.next();

            addFactory(f);
        }
    }

    /**
     * Both endpoint types are registered first, so an expansion pass pairs them with every other
     * known type even when no edge touches them yet.
     */
    public MetaConverter lookup( Type sourceType, Type destinationType ) {
        lookup.addType(sourceType);
        lookup.addType(destinationType);

        // keep expanding the graph with factory output until a path exists or the graph stops growing
        for( ; ; ) {
            // Counts are captured before the attempt, so they can be compared with the counts
            // after the expansion pass.
            final int numberOfTypes = lookup.getNumberOfKnownTypes();
            final int numberOfConversions = lookup.getNumberOfKnownConversions();

            try {
                return lookup.lookup(sourceType, destinationType);
            }
            catch( NoSuchConversionException ex ) {
                ShortestPathSearch.runFactoriesOnAllKnownTypes(lookup, factories);

                // Stops when a pass adds no new type and no new conversion, which guarantees
                // termination when factories produce finitely many converters.
                if( (numberOfTypes == lookup.getNumberOfKnownTypes()) && (numberOfConversions == lookup.getNumberOfKnownConversions()) ) throw ex;
            }
        }
    }
}
