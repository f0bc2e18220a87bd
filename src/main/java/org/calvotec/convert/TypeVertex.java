package org.calvotec.convert;

import org.calvotec.convert.graph.Vertex;
import org.calvotec.convert.type.Type;

/**
 * Vertex for a type. Vertices are built afresh for each converter, so they are equal by type.
 *
 */
public final class TypeVertex implements Vertex {

    private final Type type;

    public TypeVertex(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public String toString() {
        return String.valueOf(type);
    }

    /**
     * Equality goes by type alone, so two vertices for the same type count as one vertex in the
     * graph.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeVertex)) return false;

        return type.equals(((TypeVertex) o).type);
    }

    /**
     * Must match equals, since vertices serve as hash map keys in the path search.
     */
    public int hashCode() {
        return type.hashCode();
    }
}
