package com.tickaroo.rubik.statistics;

/**
 * Class that carries a statistics value, has base functions such as retrieval of name and creation of values.
 *
 */
public abstract class StatisticsEntry
{
	private String name;  // The name of the entry
	/**
	 * Decides which StatisticsValue subclass every new value of this entry is.
	 */
	private final StatisticsValueFactory valueFactory;

	// Constructor
	protected StatisticsEntry(String name, StatisticsValueFactory valueType)
	{
		this.name = name;
		this.valueFactory = valueType;
	}

	// Getter for the entry's name
	public String getName()
	{
		return name;
	}

	public StatisticsValue newValueInstance()
	{
		// Returns a fresh, independent value on each call.
		return valueFactory.newInstance();
	}
}
