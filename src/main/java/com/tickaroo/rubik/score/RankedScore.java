/*
 * Ranks an entry by the total of a variable-length list of integer scores, copied from an
 * ISingleScore array, plus a carried-over previousSums.
 */
package com.tickaroo.rubik.score;

import com.tickaroo.sync.scoreinfo.ISingleScore;

import java.util.ArrayList;
import java.util.List;

public class RankedScore implements Comparable<RankedScore> {
    public String id;
    public String name;
    private int previousSums = 0;
    /**
     * Only the constructors that take an array fill this list, and sum() iterates it, so entries
     * built another way must not be summed.
     */
    private List<Integer> scores;

    public RankedScore() {
    }

    public RankedScore(String name) {
        this.name = name;
    }

    public RankedScore(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public RankedScore(String name, ISingleScore[] sc) {
        this.name = name;
        scores = new ArrayList<>();
        setScores(sc);
    }

    public RankedScore(String name, ISingleScore[] sc, int psum) {
        this.name = name;
        setScores(sc);
        previousSums = psum;
    }

    /**
     * Replaces the list with a new one holding each element's getScore() in array order, so the
     * list created just before in the two-argument constructor is discarded.
     */
    private void setScores(ISingleScore[] sc) {
        scores = new ArrayList<>();
        for (ISingleScore s : sc) {
            scores.add(s.getScore());
        }
    }

    public List<Integer> getScores() {
        return scores;
    }

    public int sum() {
        int sum = previousSums;
        for (Integer i : scores) {
            sum += i;
        }
        return sum;
    }

    public void addPreviousSum(int psum) {
        previousSums += psum;
    }

    @Override
    public int compareTo(RankedScore other) {
        // Sorts by descending total with no tie-break, so equal totals compare as 0.
        return other.sum() - this.sum();
    }
}
