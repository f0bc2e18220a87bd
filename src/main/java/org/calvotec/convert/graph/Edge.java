package org.calvotec.convert.graph;

/**
 * Marks an object usable as an edge; implementations need equals and hashCode.
 */
public interface Edge
{
    // marker interface
}
