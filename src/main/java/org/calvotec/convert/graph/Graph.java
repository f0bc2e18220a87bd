/*
 * Declares a graph of vertices joined by edges, with neighbour queries in each direction and
 * lookups of its start-edge-end connections.
 */
package org.calvotec.convert.graph;

import java.util.Set;

public interface Graph
{
    Set getVertices();


    Set getEdges();


    Set getOutbound(Vertex vertex);


    Set getInbound(Vertex vertex);


    void addVertex(Vertex vertex);


    void addConnection(Vertex firstVertex, Edge edge, Vertex secondVertex);


    Set getAllConnections();


    Set getConnections(Vertex firstVertex, Vertex secondVertex);
}
