/*
 * Kinds of address-group entry, each paired with a mixed-case string that getEnum matches exactly.
 */
package cynovan.struct;

public enum IpAddressGroupTypeWeb
{
	HOST("Host"),
	NETWORK("Network"),
	RANGE("Range"),
	CHILDGROUP("ChildGroup"),
	THISMACHINE("ThisMachine"),
	IPPREFIX("IpPrefix");

	private final Object value;
	private IpAddressGroupTypeWeb(Object value)
	{
		this.value = value;
	}
	
	/**
	 * Scans the constants and compares with equals. "Host" gives HOST, while "host" or null throws
	 * IllegalArgumentException.
	 */
	public static IpAddressGroupTypeWeb getEnum(final Object value)
	{
		for (IpAddressGroupTypeWeb e : IpAddressGroupTypeWeb.values())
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
