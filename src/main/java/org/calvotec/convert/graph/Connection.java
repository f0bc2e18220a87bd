/*
 * Holds one directed link of a graph as an immutable start vertex, edge and end vertex. Its equals
 * and hashCode both cover all three parts. A hash set of connections therefore keeps one entry per
 * distinct triple, while two links that join the same vertices through different edges stay apart.
 */
package org.calvotec.convert.graph;

public final class Connection
{
    private final Vertex start;
    private final Vertex end;
    private final Edge edge;


    public Connection(Vertex firstVertex, Edge edge, Vertex secondVertex)
    {
        this.start = firstVertex;
        this.edge = edge;
        this.end = secondVertex;
    }


    public Vertex getStart()
    {
        return start;
    }


    public Edge getEdge()
    {
        return edge;
    }


    public Vertex getEnd()
    {
        return end;
    }


    public String toString()
    {
        return start + " " + edge + " " + end;
    }


    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof Connection))
        {
            return false;
        }

        final Connection connection = (Connection) o;

        if (!edge.equals(connection.edge))
        {
            return false;
        }
        if (!end.equals(connection.end))
        {
            return false;
        }
        if (!start.equals(connection.start))
        {
            return false;
        }

        return true;
    }


    /**
     * Mixes the parts in start, end, edge order with factor 29, giving 29 * (29 * start + end) +
     * edge over the parts' own hashes.
     */
    public int hashCode()
    {
        int result;
        result = start.hashCode();
        result = 29 * result + end.hashCode();
        result = 29 * result + edge.hashCode();
        return result;
    }
}
