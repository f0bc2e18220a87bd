/*
 * Stores a directed graph as three hash sets: vertices, edges and start-edge-end connections.
 * Adding a connection also records its two vertices and its edge, while addVertex can add a vertex
 * that has no links. Every neighbour and connection query scans the whole connection set, so its
 * cost grows with the number of connections. Getters for the stored sets return read-only views
 * that reflect later additions, while query results are fresh sets.
 */
package org.calvotec.convert.graph;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SparseWeightedDirectedGraph
    implements WeightedDirectedGraph
{
    private final Set vertices = new HashSet();
    private final Set edges = new HashSet();
    private final Set connections = new HashSet();


    public Set getVertices()
    {
        return Collections.unmodifiableSet(vertices);
    }


    public Set getEdges()
    {
        return Collections.unmodifiableSet(edges);
    }


    public void addVertex(Vertex v)
    {
        vertices.add(v);
    }


    /**
     * One edge object reused by several connections appears once in the edge set, and the same
     * triple added twice is kept once.
     */
    public void addConnection(Vertex start, Edge edge, Vertex end)
    {
        vertices.add(start);
        edges.add(edge);
        vertices.add(end);
        connections.add(new Connection(start, edge, end));
    }


    public Set getAllConnections()
    {
        return Collections.unmodifiableSet(connections);
    }


    /**
     * Matches on equal start and end, so all connections between the same pair through different
     * edges are returned.
     */
    public Set getConnections(Vertex start, Vertex end)
    {
        Set cons = new HashSet();
        for (Iterator i = connections.iterator(); i.hasNext();)
        {
            Connection c = (Connection) i.next();
            if (c.getStart().equals(start) && c.getEnd().equals(end))
            {
                cons.add(c);
            }
        }
        return cons;
    }


    /**
     * Collects end vertices into a set, so two connections to the same vertex yield it once; a
     * vertex with no outbound links gives an empty set.
     */
    public Set getOutbound(Vertex vertex)
    {
        Set destinations = new HashSet();
        for (Iterator i = connections.iterator(); i.hasNext();)
        {
            Connection c = (Connection) i.next();
            if (c.getStart().equals(vertex))
            {
                destinations.add(c.getEnd());
            }
        }
        return destinations;
    }


    public Set getInbound(Vertex vertex)
    {
        Set predecessors = new HashSet();
        for (Iterator i = connections.iterator(); i.hasNext();)
        {
            Connection c = (Connection) i.next();
            if (c.getEnd().equals(vertex))
            {
                predecessors.add(c.getStart());
            }
        }
        return predecessors;
    }


    /**
     * Graphs are equal when their edge, vertex and connection sets are all equal.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof SparseWeightedDirectedGraph))
        {
            return false;
        }

        final SparseWeightedDirectedGraph rhs = (SparseWeightedDirectedGraph) obj;

        if (!edges.equals(rhs.edges))
        {
            return false;
        }
        if (!vertices.equals(rhs.vertices))
        {
            return false;
        }
        if (!connections.equals(rhs.connections))
        {
            return false;
        }

        return true;
    }


    /**
     * Built from vertices and edges, which equal graphs share.
     */
    public int hashCode()
    {
        int result;
        result = vertices.hashCode();
        result = 29 * result + edges.hashCode();
        return result;
    }


    public String toString()
    {
        return connections.toString();
    }
}
