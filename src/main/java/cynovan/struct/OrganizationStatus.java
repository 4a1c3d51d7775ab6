/*
 * Holds a single Boolean status flag for an organization; OrganizationWeb keeps it as its status
 * field.
 */
package cynovan.struct;

public class OrganizationStatus
{
	public OrganizationStatus()
	{
	}

	public OrganizationStatus(Boolean allCanShareDefitions)
	{
		this.allCanShareDefitions = allCanShareDefitions;
	}

	private Boolean allCanShareDefitions;
	
	public final void setAllCanShareDefitions(Boolean allCanShareDefitions)
	{
		this.allCanShareDefitions = allCanShareDefitions;
	}

	/**
	 * Returns the Boolean wrapper, which is null until the constructor or the setter supplies a
	 * value.
	 */
	public final Boolean isAllCanShareDefitions()
	{
		return this.allCanShareDefitions;
	}

	public String toString()
	{
		return "OrganizationStatus [allCanShareDefitions=" + allCanShareDefitions + "]";
	}
}
