package org.calvotec.convert.graph;

/**
 * Marks a graph whose connections are directed.
 */
public interface DirectedGraph extends Graph
{
    // marker interface
}
