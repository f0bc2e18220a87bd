package org.calvotec.convert.graph;

/**
 * Marks an edge as directed, from start toward end.
 */
public interface DirectedEdge extends Edge
{
    // marker interface
}
