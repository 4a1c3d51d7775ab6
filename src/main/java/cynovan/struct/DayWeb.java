/*
 * Pairs each weekday constant with its capitalised English name and looks constants up by that
 * name.
 */
package cynovan.struct;

public enum DayWeb
{
	MONDAY("Monday"),
	TUESDAY("Tuesday"),
	WEDNESDAY("Wednesday"),
	THURSDAY("Thursday"),
	FRIDAY("Friday"),
	SATURDAY("Saturday"),
	SUNDAY("Sunday");

	private final Object value;
	private DayWeb(Object value)
	{
		this.value = value;
	}

	/**
	 * A case-sensitive linear search: "Friday" gives FRIDAY, while "friday" or null throws
	 * IllegalArgumentException.
	 */
	public static DayWeb getEnum(final Object value)
	{
		for (DayWeb e : DayWeb.values())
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
