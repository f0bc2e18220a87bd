/*
 * Answers conversion requests with a shortest-path search over a graph whose vertices are types
 * and whose edges are weighted converters. The converters along the cheapest path are then chained
 * into a single MetaConverter. The graph only grows, through addGraph, addType and addConverter,
 * and nothing is ever removed. Equality and hash code depend solely on the graph.
 */
package org.calvotec.convert;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.calvotec.convert.converters.ChainedConverter;
import org.calvotec.convert.dijkstra.ShortestPathEngine;
import org.calvotec.convert.graph.Graphs;
import org.calvotec.convert.graph.Path;
import org.calvotec.convert.graph.WeightedDirectedGraph;
import org.calvotec.convert.type.Type;

/**
 * allows to lookup a {@link MetaConverter} for one type to another type, uses shortest path from source type to destination type, fails if there is no possible conversion.
 */
public class ShortestPathLookup implements ConverterLookup {
    /**
     * Held by the reference passed to the constructor, not copied, so changes the caller makes
     * through its own reference also show up in lookups.
     */
    private final WeightedDirectedGraph graph;

    public ShortestPathLookup( WeightedDirectedGraph g ) {
        graph = g;
    }

    public void addGraph( WeightedDirectedGraph g ) {
        Graphs.mergeInto(graph, g);
    }

    public void addType( Type t ) {
        // A bare vertex makes a type known to getAllKnownTypes before any converter touches it, so
        // factories can be asked about it.
        graph.addVertex(new TypeVertex(t));
    }

    public void addConverter( MetaConverter mc ) {
        graph.addConnection(
            new TypeVertex(mc.getSourceType()),
            new ConverterEdge(mc, mc.getWeight()),
            new TypeVertex(mc.getDestinationType())
        );
    }

    public void addAllConverters( Collection mcs ) {
        Iterator i = mcs.iterator();
        while(i.hasNext()) {
            MetaConverter c = (MetaConverter) i.next();

            this.addConverter(c);
        }
    }

    public int getNumberOfKnownTypes() {
        return graph.getVertices().size();
    }

    public int getNumberOfKnownConversions() {
        return graph.getEdges().size();
    }

    public Set getAllKnownTypes() {
        Set types = new HashSet();
        Iterator i = graph.getVertices().iterator();

        while(i.hasNext()) {
            TypeVertex tv = (TypeVertex) i.next();

            types.add( tv.getType() );
        }

        return types;
    }

    /**
     * Keeps the path's edge order, so the first converter in the list receives the source value
     * and each later one receives its predecessor's output.
     */
    private List getConvertersForPath( Path path ) {
        List converters = new LinkedList();
        Iterator i = path.getEdges().iterator();

        while(i.hasNext()) {
            ConverterEdge ce = (ConverterEdge) i.next();

            MetaConverter c = ce.getConverter();

            converters.add(c);
        }

        return converters;
    }

    private Path getShortestPath( Type sourceType, Type destinationType ) throws NoSuchConversionException {
        // A fresh engine is built on each call, so the search always sees the graph's current
        // contents.
        ShortestPathEngine spEngine = new ShortestPathEngine(graph);
        Path shortestPath = spEngine.getShortestPath(
                new TypeVertex(sourceType),
                new TypeVertex(destinationType)
        );

        // A path with no edges also counts as failure, so converting a type to itself needs an
        // explicit identity edge in the graph.
        if( (shortestPath == null) || shortestPath.getEdges().isEmpty() ) {
            throw new NoSuchConversionException(
                "No conversion from " + sourceType + " to " + destinationType + " in " + graph
            );
        }

        return shortestPath;
    }

    /**
     * For a path A -(1)-> B -(2)-> C, this returns a ChainedConverter over the A-to-B and B-to-C
     * converters, in that order.
     */
    public MetaConverter lookup( Type sourceType, Type destinationType ) throws NoSuchConversionException {
        return new ChainedConverter(getConvertersForPath(getShortestPath(sourceType, destinationType)));
    }

    public boolean equals( Object obj ) {
        if( this == obj ) return true;
        if( !(obj instanceof ShortestPathLookup) ) return false;
        return graph.equals(((ShortestPathLookup) obj).graph);
    }

    public int hashCode() {
        return graph.hashCode();
    }

    String dumpGraph() {
        return graph.toString();
    }
}
