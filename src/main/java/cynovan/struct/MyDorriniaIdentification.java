/*
 * Pairs an appliance name with an organization id. Both are set by the two-argument constructor or
 * the setters and read back unchanged; either one stays null until it is supplied.
 */
package cynovan.struct;

public class MyDorriniaIdentification
{
	public MyDorriniaIdentification()
	{
	}

	public MyDorriniaIdentification(String applianceName, Integer organizationId)
	{
		this.applianceName = applianceName;
		this.organizationId = organizationId;
	}

	private String applianceName;
	/**
	 * Because this is an Integer wrapper, an unset id reads back as null rather than 0.
	 */
	private Integer organizationId;
	
	public final void setApplianceName(String applianceName)
	{
		this.applianceName = applianceName;
	}

	public final String getApplianceName()
	{
		return this.applianceName;
	}

	public final void setOrganizationId(Integer organizationId)
	{
		this.organizationId = organizationId;
	}

	public final Integer getOrganizationId()
	{
		return this.organizationId;
	}

	public String toString()
	{
		return "MyDorriniaIdentification [applianceName=" + applianceName + ", organizationId=" + organizationId + "]";
	}
}
