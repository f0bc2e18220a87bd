/*
 * Marks an edge that is both weighted and directed.
 */
package org.calvotec.convert.graph;

public interface WeightedDirectedEdge extends WeightedEdge, DirectedEdge
{
    // marker interface
}
