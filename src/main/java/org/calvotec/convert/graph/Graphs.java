/*
 * Copies every connection of the second graph into the first, then every vertex, so vertices with
 * no connections are carried over too.
 */
package org.calvotec.convert.graph;

import java.util.Iterator;

public class Graphs
{
    public static void mergeInto(Graph graph, Graph g)
    {
        for (Iterator i = g.getAllConnections().iterator(); i.hasNext();)
        {
            Connection c = (Connection) i.next();
            graph.addConnection(c.getStart(), c.getEdge(), c.getEnd());
        }
        for (Iterator i = g.getVertices().iterator(); i.hasNext();)
        {
            Vertex v = (Vertex) i.next();
            graph.addVertex(v);
        }
    }
}
