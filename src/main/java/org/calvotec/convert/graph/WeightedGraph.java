package org.calvotec.convert.graph;

/**
 * Marks a graph whose edges carry weights.
 */
public interface WeightedGraph extends Graph
{
    // marker interface.
}
