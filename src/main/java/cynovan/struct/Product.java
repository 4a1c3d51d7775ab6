package cynovan.struct;

/**
 * Product kinds whose stored values equal the constant names. getEnum("CONNECT") returns CONNECT,
 * and input that matches no value throws IllegalArgumentException.
 */
public enum Product
{
	CONTROL("CONTROL"),
	CONNECT("CONNECT"),
	OPERATOR("OPERATOR"),
	DOMAIN("DOMAIN"),
	UNIFICATION("UNIFICATION"),
	UNKNOWN("UNKNOWN");

	private final Object value;
	private Product(Object value)
	{
		this.value = value;
	}
	
	public static Product getEnum(final Object value)
	{
		for (Product e : Product.values())
		{
			if (e.value.equals(value))
			{
				return e;
			}
		}

		throw new IllegalArgumentException(String.format("No such value %s", value));
	}
	
	/**
	 * Returns the value typed as Object, so a caller that needs a String must cast it.
	 */
	public Object getValue()
	{
		return value;
	}
}
