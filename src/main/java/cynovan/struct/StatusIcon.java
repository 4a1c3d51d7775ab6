package cynovan.struct;

/**
 * Four status icon kinds whose stored strings equal their constant names; InstanceStateWeb keeps
 * one of these.
 */
public enum StatusIcon
{
	OK("OK"),
	WARNING("WARNING"),
	ERROR("ERROR"),
	RESERVATION("RESERVATION");

	private final Object value;
	private StatusIcon(Object value)
	{
		this.value = value;
	}
	
	/**
	 * Matches with exact equals, so "warning" or null throws IllegalArgumentException.
	 */
	public static StatusIcon getEnum(final Object value)
	{
		for (StatusIcon e : StatusIcon.values())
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
