/*
 * Holds a role: its id, the owning organization id, a name, two Boolean flags, a list of UserLite
 * members and a list of InducementWeb entries. The lists and flags are stored and returned as
 * given, without copies or defaults. An unset list therefore reads back as null rather than empty,
 * and a caller that adds to a returned list changes this object's contents.
 */
package cynovan.struct;

import java.util.List;

public class RoleInfo
{
	public RoleInfo()
	{
	}

	/**
	 * Takes seven arguments in field order. autoAddNew and defaultAdminRole are adjacent Booleans,
	 * so swapping them still compiles.
	 */
	public RoleInfo(Integer id, Integer organizationId, String name, Boolean autoAddNew, Boolean defaultAdminRole, List<UserLite> users, List<InducementWeb> inducementList)
	{
		this.id = id;
		this.organizationId = organizationId;
		this.name = name;
		this.autoAddNew = autoAddNew;
		this.defaultAdminRole = defaultAdminRole;
		this.users = users;
		this.inducementList = inducementList;
	}

	private Integer id;
	private Integer organizationId;
	private String name;
	private Boolean autoAddNew;
	private Boolean defaultAdminRole;
	private List<UserLite> users;
	private List<InducementWeb> inducementList;
	
	public final void setId(Integer id)
	{
		this.id = id;
	}

	public final Integer getId()
	{
		return this.id;
	}

	public final void setOrganizationId(Integer organizationId)
	{
		this.organizationId = organizationId;
	}

	public final Integer getOrganizationId()
	{
		return this.organizationId;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return this.name;
	}

	public final void setAutoAddNew(Boolean autoAddNew)
	{
		this.autoAddNew = autoAddNew;
	}

	public final Boolean isAutoAddNew()
	{
		return this.autoAddNew;
	}

	public final void setDefaultAdminRole(Boolean defaultAdminRole)
	{
		this.defaultAdminRole = defaultAdminRole;
	}

	public final Boolean isDefaultAdminRole()
	{
		return this.defaultAdminRole;
	}

	public final void setUsers(List<UserLite> users)
	{
		this.users = users;
	}

	public final List<UserLite> getUsers()
	{
		return this.users;
	}

	public final void setInducementList(List<InducementWeb> inducementList)
	{
		this.inducementList = inducementList;
	}

	public final List<InducementWeb> getInducementList()
	{
		return this.inducementList;
	}

	/**
	 * Prints both lists through their own toString, so the text of each UserLite and InducementWeb
	 * element appears inline.
	 */
	public String toString()
	{
		return "RoleInfo [id=" + id + ", organizationId=" + organizationId + ", name=" + name + ", autoAddNew=" + autoAddNew + ", defaultAdminRole=" + defaultAdminRole + ", users=" + users + ", inducementList=" + inducementList + "]";
	}
}
