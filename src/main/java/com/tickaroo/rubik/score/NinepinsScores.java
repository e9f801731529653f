/*
 * Accumulates eight paired counters, one of each pair per side.
 */
package com.tickaroo.rubik.score;

public class NinepinsScores {
    public int mp1 = 0;
    public int mp2 = 0;
    public int sp1 = 0;
    public int sp2 = 0;
    public int pins1 = 0;
    public int pins2 = 0;
    public int sv1 = 0;
    public int sv2 = 0;

    /**
     * Sums field by field from the argument and always returns true; a null argument throws before
     * any field changes.
     */
    public boolean add(NinepinsScores score) {
        mp1 += score.mp1;
        mp2 += score.mp2;
        sp1 += score.sp1;
        sp2 += score.sp2;
        sv1 += score.sv1;
        sv2 += score.sv2;
        pins1 += score.pins1;
        pins2 += score.pins2;
        return true;
    }
}
