package cynovan.struct;

/**
 * Three push notification providers whose stored strings equal their constant names.
 */
public enum PushNotificationProvider
{
	APNS("APNS"),
	GCM("GCM"),
	WNS("WNS");

	private final Object value;
	private PushNotificationProvider(Object value)
	{
		this.value = value;
	}
	
	/**
	 * Scans values() in declaration order and returns the first equal value. Anything else, null
	 * included, throws IllegalArgumentException.
	 */
	public static PushNotificationProvider getEnum(final Object value)
	{
		for (PushNotificationProvider e : PushNotificationProvider.values())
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
