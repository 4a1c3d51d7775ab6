/*
 * Holds an organization's id, name, user count and a nested OrganizationStatus. Values are set
 * through the four-argument constructor or the setters, and the nested status is kept by
 * reference.
 */
package cynovan.struct;

public class OrganizationWeb
{
	public OrganizationWeb()
	{
	}

	public OrganizationWeb(Integer id, String name, Integer countOfUsers, OrganizationStatus status)
	{
		this.id = id;
		this.name = name;
		this.countOfUsers = countOfUsers;
		this.status = status;
	}

	private Integer id;
	private String name;
	/**
	 * Stored as given with no range check, so a negative count is kept unchanged.
	 */
	private Integer countOfUsers;
	private OrganizationStatus status;
	
	public final void setId(Integer id)
	{
		this.id = id;
	}

	public final Integer getId()
	{
		return this.id;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return this.name;
	}

	public final void setCountOfUsers(Integer countOfUsers)
	{
		this.countOfUsers = countOfUsers;
	}

	public final Integer getCountOfUsers()
	{
		return this.countOfUsers;
	}

	public final void setStatus(OrganizationStatus status)
	{
		this.status = status;
	}

	public final OrganizationStatus getStatus()
	{
		return this.status;
	}

	/**
	 * status prints through OrganizationStatus.toString, so its bracketed text appears nested
	 * inside this one.
	 */
	public String toString()
	{
		return "OrganizationWeb [id=" + id + ", name=" + name + ", countOfUsers=" + countOfUsers + ", status=" + status + "]";
	}
}
