/*
 * Declares a graph path with end vertices, vertex and edge lists, and iteration.
 */
package org.calvotec.convert.graph;

import java.util.Iterator;
import java.util.List;

public interface Path
{
    Vertex getStart();


    Vertex getEnd();


    List getVertices();


    List getEdges();


    Iterator iterator();
}
