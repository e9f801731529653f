package com.tickaroo.rubik.statistics;

/**
 * Class for counting data.
 * For example, how often the slalom course was completed after x. Data of type int and boolean will increment the value.
 *
 */
public class CounterStatisticsValue extends StatisticsValue
{
	// A counter is just an integer
	private int value = 0;

	/**
	 * Increments the internal value, use it if an event has to be recorded. You may add int or boolean, both will be used for incrementing.
	 *
	 * @param input an arbitrary value.
	 */
	@Override
	public void addData(int input)
	{
		// The input is ignored; every call counts as one event, so addData(0) and addData(false)
		// also increment.
		value++;
	}

	/**
	 * Increments the internal value, use it if an event has to be recorded. You may add int or boolean, both will be used for incrementing.
	 *
	 * @param input an arbitrary boolean value.
	 */
	@Override
	public void addData(boolean input)
	{
		value++;
	}

	@Override
	public String formatString()
	{
		// Starts at "0" when nothing has been added.
		return Integer.toString(value);
	}
}
