/*
 * Presents a list that mixes vertices and edges as a path. Start and end are the list's first and
 * last elements, and the vertex and edge lists are picked out of it by runtime type.
 */
package org.calvotec.convert.graph;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ListPath implements Path
{
    private final List path;


    /**
     * Keeps the given list itself, so later changes to that list show in this path.
     */
    public ListPath(List path)
    {
        this.path = path;
    }


    /**
     * Needs a non-empty list whose first element is a vertex; otherwise get or the cast throws.
     */
    public Vertex getStart()
    {
        return (Vertex) path.get(0);
    }


    public Vertex getEnd()
    {
        return (Vertex) path.get(path.size() - 1);
    }


    public List getVertices()
    {
        List vertices = new LinkedList();
        for (Iterator i = path.iterator(); i.hasNext();)
        {
            Object n = i.next();
            if (n instanceof Vertex)
            {
                vertices.add(n);
            }
        }
        return vertices;
    }


    public List getEdges()
    {
        List edges = new LinkedList();
        for (Iterator i = path.iterator(); i.hasNext();)
        {
            Object n = i.next();
            if (n instanceof Edge)
            {
                edges.add(n);
            }
        }
        return edges;
    }


    public Iterator iterator()
    {
        return path.iterator();
    }
}
