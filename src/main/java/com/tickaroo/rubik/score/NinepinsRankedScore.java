/*
 * Holds one ranking entry with four counters t1 to t4, a separate counter ab and a carried-over
 * previousSums. Values arrive through the array constructor, through repeated add() calls with
 * five-element arrays, or directly. sum() and compareTo() then rank entries.
 */
package com.tickaroo.rubik.score;

import com.tickaroo.sync.scoreinfo.ISingleScore;

public class NinepinsRankedScore implements Comparable<NinepinsRankedScore> {
    public String id;
    public String name;
    public int t1 = 0;
    public int t2 = 0;
    public int t3 = 0;
    public int t4 = 0;
    public int ab = 0;
    public int previousSums = 0;

    public NinepinsRankedScore() {
    }

    public NinepinsRankedScore(String name) {
        this.name = name;
    }

    public NinepinsRankedScore(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads indexes 0 to 4, so the array needs at least five non-null entries.
     */
    public NinepinsRankedScore(String name, ISingleScore[] sc) {
        this.name = name;
        t1 = sc[0].getScore();
        t2 = sc[1].getScore();
        t3 = sc[2].getScore();
        t4 = sc[3].getScore();
        ab = sc[4].getScore();
        previousSums = 0;
    }

    public NinepinsRankedScore(String name, int t1, int t2, int t3, int t4, int ab, int previousSums) {
        this.name = name;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.ab = ab;
        this.previousSums = previousSums;
    }

    /**
     * ab is left out of the total; t1 to t4 of 10, 20, 30 and 40 with previousSums 5 give 105.
     */
    public int sum() {
        return t1 + t2 + t3 + t4 + previousSums;
    }

    public void add(ISingleScore[] sc) {
        // Null arrays and arrays shorter than five are skipped, so every counter stays unchanged.
        if (sc != null && sc.length > 4) {
            t1 += sc[0].getScore();
            t2 += sc[1].getScore();
            t3 += sc[2].getScore();
            t4 += sc[3].getScore();
            ab += sc[4].getScore();
        }
    }

    public void addPreviousSum(int psum) {
        previousSums += psum;
    }

    public void addAb(int x) {
        ab += x;
    }

    @Override
    public int compareTo(NinepinsRankedScore other) {
        // Sorts by descending total, then by descending ab. Totals 105 and 100 put the 105 entry
        // first, and equal totals with ab 3 and 7 put the ab 7 entry first.
        int diff = other.sum() - this.sum();
        return diff == 0 ? other.ab - ab : diff;
    }
}
