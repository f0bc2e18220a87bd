package org.calvotec.convert;

import org.calvotec.convert.graph.WeightedDirectedEdge;

/**
 * WeightedDirectedEdge for a converter.
 *
 */
public final class ConverterEdge implements WeightedDirectedEdge {

    /**
     * Weight is stored separately from the converter, so two edges for one converter can differ by
     * weight.
     */
    private final MetaConverter converter;
    private final int weight;

    public ConverterEdge(MetaConverter converter, int weight) {
        this.converter = converter;
        this.weight = weight;
    }

    public MetaConverter getConverter() {
        return converter;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Return the visual representation of this edge.
     * @return Returns a visual representation of this edge.
     */
    public String toString() {
        // Shows only the weight, for example "-(3)->", so graph dumps stay compact.
        return "-(" + String.valueOf(weight) + ")->";
    }

    /**
     * Override of {@link Object#equals(Object)}.
     * @param o Object to test for equality.
     * @return Returns <code>true</code> if the specified <code>Object</code>
     *   is equal to this one.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConverterEdge)) return false;

        final ConverterEdge converterEdge = (ConverterEdge) o;

        // Equality needs both the same weight and an equal converter, matching hashCode below.
        if (weight != converterEdge.weight) return false;
        if (!converter.equals(converterEdge.converter)) return false;

        return true;
    }

    /**
     * Override of {@link Object#hashCode()}.
     * @return Returns a hash code for this object.
     */
    public int hashCode() {
        // Assumes converter is non-null, otherwise hashing and equals throw.
        int result = converter.hashCode();
        result = 29 * result + weight;
        return result;
    }
}
