/*
 * Builds a small standalone graph of built-in conversions for one type, to be merged into a larger
 * lookup graph. Each converter becomes an edge from a TypeVertex for its source type to one for
 * its destination type, carrying the converter's own weight. Every type gets an identity edge and
 * a to-string edge. A ClassType also gets cast edges up its superclass chain and to the interfaces
 * each class in that chain declares directly.
 */
package org.calvotec.convert;

import java.util.Arrays;
import java.util.Iterator;

import org.calvotec.convert.converters.lang.CastConverter;
import org.calvotec.convert.converters.lang.IdentityConverter;
import org.calvotec.convert.converters.lang.ObjectToStringConverter;
import org.calvotec.convert.graph.Graph;
import org.calvotec.convert.graph.SparseWeightedDirectedGraph;
import org.calvotec.convert.graph.WeightedDirectedGraph;
import org.calvotec.convert.type.ClassType;
import org.calvotec.convert.type.ParameterizableType;
import org.calvotec.convert.type.Type;

/**
 * Builds a graph for a {@link Type}, made of primitive converters.
 *
 */
public class JlGraphFactory {

    /**
     * Wraps the converter in an edge between the vertices of its source and destination types, so
     * a converter's weight travels with it into any graph this one is merged into.
     */
    private static void addConnection( Graph g, MetaConverter mc ) {
        g.addConnection(
            new TypeVertex(mc.getSourceType()),
            new ConverterEdge(mc, mc.getWeight()),
            new TypeVertex(mc.getDestinationType())
        );
    }

    public static WeightedDirectedGraph createGraphFor( Type t ) {
        WeightedDirectedGraph g = new SparseWeightedDirectedGraph();

        addConnection(g, new IdentityConverter(t));

        if( t instanceof ClassType ) {
            ClassType ct = (ClassType) t;

            // The walk stops at the first class whose superclass is null. A class extending Object
            // directly gets one pass, and Object itself gets no cast edges. An interface or
            // primitive wrapped in a ClassType gets none at all, because its superclass is already
            // null.
            for(Class current = ct.getTheClass(); (current.getSuperclass() != null); current = current.getSuperclass()) {
                addConnection(g, new CastConverter(current, current.getSuperclass()));

                // Only interfaces declared directly by the current class are added; their
                // super-interfaces get no edges here.
                Iterator i = Arrays.asList(current.getInterfaces()).iterator();
                while(i.hasNext()) {
                    Class iface = (Class) i.next();

                    addConnection(g, new CastConverter(current, iface));
                }
            }
        }
        else if( t instanceof ParameterizableType ) {
            // parameterizable types get no extra converters
        }

        // Added for every input type, whether or not it is a ClassType.
        addConnection(g, new ObjectToStringConverter());

        return g;
    }
}
