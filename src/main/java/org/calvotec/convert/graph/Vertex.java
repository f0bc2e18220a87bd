package org.calvotec.convert.graph;

/**
 * Marks an object usable as a graph vertex; implementations need equals and hashCode.
 */
public interface Vertex
{
    // marker interface
}
