package cynovan.struct;

/**
 * Access role kinds, each paired with a mixed-case string such as "DomainAdministrator".
 */
public enum ProvisionAccessRoleTypeWeb
{
	USER("User"),
	AUDITOR("Auditor"),
	ADMINISTRATOR("Administrator"),
	DOMAINADMINISTRATOR("DomainAdministrator");

	private final Object value;
	private ProvisionAccessRoleTypeWeb(Object value)
	{
		this.value = value;
	}
	
	/**
	 * Compares with exact, case-sensitive equals across the four constants. "Auditor" gives
	 * AUDITOR, while "AUDITOR" or null throws IllegalArgumentException.
	 */
	public static ProvisionAccessRoleTypeWeb getEnum(final Object value)
	{
		for (ProvisionAccessRoleTypeWeb e : ProvisionAccessRoleTypeWeb.values())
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
