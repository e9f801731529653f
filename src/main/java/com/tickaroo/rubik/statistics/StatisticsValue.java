package com.tickaroo.rubik.statistics;

/**
 * Abstract class for values, which can carry values for different functions such as counters or percentages.
 *
 */
public abstract class StatisticsValue
{
	/**
	 * Add a value to the contained data.
	 *
	 * @param input an arbitrary Integer value
	 */
	public abstract void addData(int input);
	/**
	 * Add a value to the contained data.
	 *
	 * @param input an arbitrary Boolean value
	 */
	public abstract void addData(boolean input);

	/**
	 * Print the contained value.
	 *
	 * @return the current statistics of the data in the value as String
	 */
	public abstract String formatString();
	}
