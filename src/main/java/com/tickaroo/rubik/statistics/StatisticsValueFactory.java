package com.tickaroo.rubik.statistics;

/**
 * Enumeration that classifies the type of occurring values.
 *
 */
public enum StatisticsValueFactory
{
	/* Possible types of integer and Boolean values
	 */
	CounterStatisticsValue, PercentageStatisticsValue;
	
	// Create a new value of this type
	public StatisticsValue newInstance()
	{
		// Each constant maps to the class of the same name.
		switch(this)
		{
			// Create a new value based on the type
			case CounterStatisticsValue:
				return new CounterStatisticsValue();
			case PercentageStatisticsValue:
				return new PercentageStatisticsValue();
		}
		// Only reached if a constant has no case above.
		return null;
	}
}
