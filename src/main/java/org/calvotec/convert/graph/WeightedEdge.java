/*
 * Declares an edge that reports an integer weight.
 */
package org.calvotec.convert.graph;

public interface WeightedEdge extends Edge
{
    int getWeight();
}
