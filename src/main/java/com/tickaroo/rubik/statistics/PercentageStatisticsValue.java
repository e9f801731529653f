package com.tickaroo.rubik.statistics;

/**
 * Class for keeping track of the percentage of two values.
 * For example, average foot choice
 *
 */
public class PercentageStatisticsValue extends StatisticsValue
{
	// One int keeps track of the total number of values, the other int keeps track of the positive values
	private int positives = 0;
	/**
	 * count is never below positives, so the percentage stays between 0 and 100.
	 */
	private int count = 0;
	
	// Methods
	@Override
	public void addData(int input)
	{
		// Ints: positive if >0, else negative
		if(input > 0) positives++;
		count++;
	}

	@Override
	public void addData(boolean input)
	{
		// true is positive, false is negative
		if(input) positives++;
		count++;
	}

	@Override
	public String formatString()
	{
		// Check for divisor 0
		int percentage;
		if(count > 0)
		{
			// Integer division truncates: 2 of 3 gives 200/3 = 66, shown as "2/3 (66%)".
			percentage = (100 * positives) / count;
		}
		else
		{
			// With no data the result is "0/0 (0%)".
			percentage = 0;
		}
		
		// Create the string
		String builtString = Integer.toString(positives);
		builtString += "/";
		builtString += Integer.toString(count);
		builtString += " (";
		builtString += percentage;
		builtString += "%)";
		return builtString;
	}
}
