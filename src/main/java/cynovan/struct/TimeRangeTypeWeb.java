package cynovan.struct;

/**
 * Time range kinds, each paired with a mixed-case string that getEnum matches exactly.
 */
public enum TimeRangeTypeWeb
{
	TIMERANGEDAILY("TimeRangeDaily"),
	TIMERANGEWEEKLY("TimeRangeWeekly"),
	TIMERANGEABSOLUTE("TimeRangeAbsolute");

	private final Object value;
	private TimeRangeTypeWeb(Object value)
	{
		this.value = value;
	}
	
	/**
	 * "TimeRangeWeekly" returns TIMERANGEWEEKLY. A differently cased string, null or a non-String
	 * object throws IllegalArgumentException.
	 */
	public static TimeRangeTypeWeb getEnum(final Object value)
	{
		for (TimeRangeTypeWeb e : TimeRangeTypeWeb.values())
		{
			if (e.value.equals(value))
			{
				return e;
			}
		}

		throw new IllegalArgumentException(String.format("No such value %s", value));
	}
	
	public Object getValue()
	{
		return value;
	}
}
