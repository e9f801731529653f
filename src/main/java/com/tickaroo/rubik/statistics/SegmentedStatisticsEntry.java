package com.tickaroo.rubik.statistics;

/**
 * Statistics entry whose data is split into segments, with an additional total over all segments.
 * 
 */
public class SegmentedStatisticsEntry extends StatisticsEntry
{
	// An array of values corresponding to the segments and a single total value
	private StatisticsValue[] segmentValues;
	/**
	 * Holds the same data as all segments together, since every add goes to one segment and to
	 * this total.
	 */
	private StatisticsValue totalValue;

	/**
	 * Create a new SegmentedStatisticsEntry. It must have a name, the type of its values and the number of segments to be determined.
	 *
	 * @param name the name of the entry, a human-readable String
	 * @param valueType the type of the StatisticsValue, determines the function that is applied
	 * @param segmentCount the number of segments
	 */
	public SegmentedStatisticsEntry(String name, StatisticsValueFactory valueType, int segmentCount)
	{
		super(name, valueType);
		
		// Set up the value array and create values for each segment
		this.segmentValues = new StatisticsValue[segmentCount];
		// Each segment gets its own value object from the factory so that segments do not share
		// counts.
		for(int i=0; i<segmentCount; i++)
		{
			segmentValues[i] = newValueInstance();
		}
		
		// A separate instance; it is never computed from the segments afterwards.
		this.totalValue = newValueInstance();
	}

	/**
	 * Add Integer data to the segment.
	 *
	 * @param input an arbitrary Integer value
	 * @param segment the segment to which the input is added
	 */
	public void addData(int input, int segment) throws ArrayIndexOutOfBoundsException
	{
		// Add the data to the segment and to the total value
		segmentValues[segment].addData(input);
		// The segment is written first, so an invalid index throws before the total is changed and
		// both stay consistent.
		totalValue.addData(input);
	}

	/**
	 * Add Boolean data to the segment.
	 *
	 * @param input an arbitrary Boolean value
	 * @param segment the segment to which the input is added
	 */
	public void addData(boolean input, int segment) throws ArrayIndexOutOfBoundsException
	{
		// Add the data to the segment and to the total value
		segmentValues[segment].addData(input);
		// The segment is written first, so an invalid index throws before the total is changed and
		// both stay consistent.
		totalValue.addData(input);
	}

	/**
	 * Returns the the total value of all added data.
	 *
	 * @return the StatisticsValue that aggregates the data of all segments
	 */
	public StatisticsValue getTotalValue()
	{
		return totalValue;
	}

	/**
	 * Returns the value of the specified segment.
	 *
	 * @param segment the segment number
	 * @return the StatisticsValue of the segment
	 */
	public StatisticsValue getSegmentValue(int segment) throws ArrayIndexOutOfBoundsException
	{
		return segmentValues[segment];
	}

	/**
	 * Returns the number of segments.
	 *
	 * @return the amount of segments used
	 */
	public int getSegmentCount()
	{
		// Fixed at construction and zero if segmentCount was zero.
		return segmentValues.length;
	}
}
