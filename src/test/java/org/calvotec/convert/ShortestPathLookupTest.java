/*
 * Checks the lookup that finds converter chains over a weighted graph of types. It covers a graph
 * built for Integer, the choice of the lightest chain by summed weight, graph inequality by the
 * direction of connections, and round trips from a type back to itself. The converters added in
 * the later tests carry a null converter, so those tests check weights and reachability but never
 * convert a value.
 */
package org.calvotec.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.calvotec.convert.converters.StandardMetaConverter;
import org.calvotec.convert.graph.SparseWeightedDirectedGraph;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;
import org.junit.Test;

public class ShortestPathLookupTest {

    /**
     * Byte, Short and Character are used only as three distinct vertices; each test's graph holds
     * just the connections it adds.
     */
    private static final Type A = Types.findTypeByName("java.lang.Byte");
    private static final Type B = Types.findTypeByName("java.lang.Short");
    private static final Type C = Types.findTypeByName("java.lang.Character");

    private static void assertNoConversion(ShortestPathLookup l, Type from, Type to) {
        try {
            l.lookup(from, to);
            fail("found " + from + " -> " + to);
        }
        catch( NoSuchConversionException expected ) {
        }
    }

    @Test
    public void looksUpAChainInAJlGraph() throws Exception {
        Type integer = Types.findTypeByClass(Integer.class);
        ShortestPathLookup l = new ShortestPathLookup(JlGraphFactory.createGraphFor(integer));
        assertEquals("7", l.lookup(integer, Types.findTypeByClass(String.class)).getConverter().convert(Integer.valueOf(7)));
        // The graph built for Integer reaches String but not Long, so a lookup to Long throws.
        assertNoConversion(l, integer, Types.findTypeByClass(Long.class));
    }

    @Test
    public void takesTheCheapestRouteNotTheShortest() {
        ShortestPathLookup l = new ShortestPathLookup(new SparseWeightedDirectedGraph());
        l.addConverter(new StandardMetaConverter(A, B, null, 100));
        l.addConverter(new StandardMetaConverter(B, C, null, 100));
        l.addConverter(new StandardMetaConverter(A, C, null, 500));
        // A to B to C weighs 100 + 100 = 200, which is below the direct edge of 500, so the
        // two-step chain wins.
        assertEquals(200, l.lookup(A, C).getWeight());
        l.addConverter(new StandardMetaConverter(A, C, null, 150));
        // A second direct A to C converter weighing 150 undercuts 200, so the lookup now picks it.
        assertEquals(150, l.lookup(A, C).getWeight());
    }

    @Test
    public void graphsWithOtherConnectionsDiffer() {
        SparseWeightedDirectedGraph forth = new SparseWeightedDirectedGraph();
        SparseWeightedDirectedGraph back = new SparseWeightedDirectedGraph();
        ConverterEdge e = new ConverterEdge(new StandardMetaConverter(A, B, null, 100), 100);
        forth.addConnection(new TypeVertex(A), e, new TypeVertex(B));
        back.addConnection(new TypeVertex(B), e, new TypeVertex(A));
        // The same edge between the same two vertices, pointing in opposite directions, makes the
        // graphs unequal.
        assertFalse(forth.equals(back));
    }

    @Test
    public void fromATypeToItselfTakesTheCheapestWayBack() {
        ShortestPathLookup l = new ShortestPathLookup(new SparseWeightedDirectedGraph());
        l.addConverter(new StandardMetaConverter(A, B, null, 100));
        // With only A to B there is no way back to A, because a lookup from a type to itself still
        // needs at least one converter.
        assertNoConversion(l, A, A);
        l.addConverter(new StandardMetaConverter(B, A, null, 100));
        // B to A closes the loop A to B to A, which weighs 100 + 100 = 200.
        assertEquals(200, l.lookup(A, A).getWeight());
    }
}
