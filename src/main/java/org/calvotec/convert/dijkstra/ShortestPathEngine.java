package org.calvotec.convert.dijkstra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.calvotec.convert.graph.Connection;
import org.calvotec.convert.graph.ListPath;
import org.calvotec.convert.graph.Path;
import org.calvotec.convert.graph.Vertex;
import org.calvotec.convert.graph.WeightedDirectedGraph;
import org.calvotec.convert.graph.WeightedEdge;

/**
 * Finds the cheapest path between two vertices with Dijkstra's algorithm, by the weights of the
 * edges; of parallel connections the lightest counts.
 */
public class ShortestPathEngine
{
    private final WeightedDirectedGraph graph;


    public ShortestPathEngine(WeightedDirectedGraph graph)
    {
        this.graph = graph;
    }


    /**
     * Returns a path of start, edge, vertex, edge, ..., end, or null when end can't be reached.
     * A path has at least one edge, so where start equals end it is the cheapest way back to it.
     */
    public Path getShortestPath(Vertex start, Vertex end)
    {
        // Connections are grouped by start vertex once per call, so relaxing a vertex walks only
        // its own outbound connections.
        Map outbound = new HashMap();
        for (Iterator i = graph.getAllConnections().iterator(); i.hasNext();)
        {
            Connection c = (Connection) i.next();
            List cs = (List) outbound.get(c.getStart());
            if (cs == null)
            {
                cs = new ArrayList();
                outbound.put(c.getStart(), cs);
            }
            cs.add(c);
        }

        // Start is not given a distance of its own, but its connections are relaxed first, so it
        // is only reached again through at least one edge.
        Map distances = new HashMap();
        Map previous = new HashMap();
        Set settled = new HashSet();
        relax(start, 0, outbound, distances, previous, settled);
        for (;;)
        {
            Vertex current = null;
            int distance = 0;
            // A linear scan picks the unsettled vertex with the lowest distance, so each step
            // costs one pass over all reached vertices.
            for (Iterator i = distances.keySet().iterator(); i.hasNext();)
            {
                Vertex v = (Vertex) i.next();
                int d = ((Integer) distances.get(v)).intValue();
                // On equal distances the first one met in hash order wins, so paths of equal
                // weight can resolve either way.
                if (!settled.contains(v) && (current == null || d < distance))
                {
                    current = v;
                    distance = d;
                }
            }
            // No unsettled vertex left means end can't be reached from start.
            if (current == null)
            {
                return null;
            }
            // End is checked before settling, so the search stops as soon as its distance is
            // final. Where end equals start, this happens only after a way back has been found.
            if (current.equals(end))
            {
                break;
            }
            settled.add(current);
            relax(current, distance, outbound, distances, previous, settled);
        }

        LinkedList path = new LinkedList();
        // Walks previous back from end; each step puts an edge, then its start vertex, in front.
        Vertex v = end;
        path.add(v);
        do
        {
            Connection c = (Connection) previous.get(v);
            path.addFirst(c.getEdge());
            v = c.getStart();
            path.addFirst(v);
        }
        while (!v.equals(start));
        return new ListPath(path);
    }


    private static void relax(Vertex v, int distance, Map outbound, Map distances, Map previous,
                              Set settled)
    {
        // A vertex with no outbound connections has no entry in the map.
        List cs = (List) outbound.get(v);
        if (cs == null)
        {
            return;
        }
        for (Iterator i = cs.iterator(); i.hasNext();)
        {
            Connection c = (Connection) i.next();
            // Distances add up as int; two weight-100 edges give 200.
            int d = distance + ((WeightedEdge) c.getEdge()).getWeight();
            Integer known = (Integer) distances.get(c.getEnd());
            // A settled vertex is final. Only a strictly smaller distance replaces a known one, so
            // of equal-weight parallel connections the first one stays.
            if (!settled.contains(c.getEnd()) && (known == null || d < known.intValue()))
            {
                distances.put(c.getEnd(), Integer.valueOf(d));
                previous.put(c.getEnd(), c);
            }
        }
    }
}
