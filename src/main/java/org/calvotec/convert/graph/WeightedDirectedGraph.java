/*
 * Marks a graph that is both weighted and directed.
 */
package org.calvotec.convert.graph;

public interface WeightedDirectedGraph extends WeightedGraph, DirectedGraph
{
    // marker interface.
}
