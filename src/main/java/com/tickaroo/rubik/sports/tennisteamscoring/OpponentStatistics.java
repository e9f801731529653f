/*
 * Holds one side's nine tennis statistics, each split into one segment per set, and offers one add
 * method per statistic that forwards the set index to the matching entry. Aces and double faults
 * use the counter value type, while the others use the percentage value type and are fed success
 * or failure flags. MatchStatistics drives these methods point by point, and toArray hands all
 * entries out together.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.statistics.SegmentedStatisticsEntry;
import com.tickaroo.rubik.statistics.StatisticsValueFactory;

public class OpponentStatistics
{
    private final SegmentedStatisticsEntry aces;
    private final SegmentedStatisticsEntry doubleFaults;
    private final SegmentedStatisticsEntry firstServePct;
    private final SegmentedStatisticsEntry secondServerPct;
    private final SegmentedStatisticsEntry firstServePointsWon;
    private final SegmentedStatisticsEntry secondServePointsWon;
    private final SegmentedStatisticsEntry firstReturnPointsWon;
    private final SegmentedStatisticsEntry secondReturnPointsWon;
    private final SegmentedStatisticsEntry totalPointsWon;

    /**
     * Every entry gets the same segment count, so a set index that fits one entry fits them all;
     * the first argument of each entry is its label.
     */
    public OpponentStatistics(int sets)
    {
        this.aces = new SegmentedStatisticsEntry("Aces", StatisticsValueFactory.CounterStatisticsValue, sets);
        this.doubleFaults = new SegmentedStatisticsEntry("Double Faults", StatisticsValueFactory.CounterStatisticsValue, sets);
        this.firstServePct = new SegmentedStatisticsEntry("1st Serve %", StatisticsValueFactory.PercentageStatisticsValue, sets);
        this.secondServerPct = new SegmentedStatisticsEntry("2nd Serve %", StatisticsValueFactory.PercentageStatisticsValue, sets);
        this.firstServePointsWon = new SegmentedStatisticsEntry("1st Serve Pts Won", StatisticsValueFactory.PercentageStatisticsValue, sets);
        this.secondServePointsWon = new SegmentedStatisticsEntry("2nd Serve Pts Won", StatisticsValueFactory.PercentageStatisticsValue, sets);
        this.firstReturnPointsWon = new SegmentedStatisticsEntry("1st Return Pts Won", StatisticsValueFactory.PercentageStatisticsValue, sets);
        this.secondReturnPointsWon = new SegmentedStatisticsEntry("2nd Return Pts Won", StatisticsValueFactory.PercentageStatisticsValue, sets);
        this.totalPointsWon = new SegmentedStatisticsEntry("Total Pts Won", StatisticsValueFactory.PercentageStatisticsValue, sets);
    }

    /**
     * Builds a new array on each call, but its elements are the same entry objects that the add
     * methods keep updating.
     */
    public SegmentedStatisticsEntry[] toArray()
    {
        return new SegmentedStatisticsEntry[]{aces, doubleFaults, firstServePct, secondServerPct, firstServePointsWon, secondServePointsWon, firstReturnPointsWon, secondReturnPointsWon, totalPointsWon};
    }

    /**
     * Counter entries are only ever given true, one call per ace or double fault.
     */
    public void addAce(int set)
    {
        aces.addData(true, set);
    }


    public void addDoubleFault(int set)
    {
        doubleFaults.addData(true, set);
    }


    /**
     * hit tells whether the first serve went in, and it is recorded once for every counted point.
     */
    public void addFirstServe(boolean hit, int set)
    {
        firstServePct.addData(hit, set);
    }


    /**
     * Only recorded after a missed first serve, so its base is the number of second serves, not
     * the number of all points.
     */
    public void addSecondServe(boolean hit, int set)
    {
        secondServerPct.addData(hit, set);
    }


    /**
     * success tells whether the server won a point on which the first serve went in.
     */
    public void addFirstServePointsWon(boolean success, int set)
    {
        firstServePointsWon.addData(success, set);
    }


    public void addSecondServePointsWon(boolean success, int set)
    {
        secondServePointsWon.addData(success, set);
    }


    /**
     * Recorded from the receiver's side; MatchStatistics always passes the opposite flag to the
     * server's matching serve-points entry.
     */
    public void addFirstReturnPointsWon(boolean success, int set)
    {
        firstReturnPointsWon.addData(success, set);
    }


    public void addSecondReturnPointsWon(boolean success, int set)
    {
        secondReturnPointsWon.addData(success, set);
    }


    /**
     * Recorded for both sides on every counted point, with opposite flags.
     */
    public void addTotalPointsWon(boolean success, int set)
    {
        totalPointsWon.addData(success, set);
    }
}
