/*
 * Holds one entry of an address group: its own id, the group it belongs to, a description, an
 * IpAddressGroupTypeWeb kind, an enabled flag, the host, addr1 and addr2 strings, and the id and
 * name of a child group. All of these are independent fields, and nothing here checks them against
 * the chosen type, so no rule ties which fields are filled to the kind. Fields never set stay
 * null, including enabled, whose is-accessor returns a Boolean that may be null.
 */
package cynovan.struct;

public class IpAddressEntryWeb
{
	public IpAddressEntryWeb()
	{
	}

	/**
	 * Takes eleven arguments in the order of the field list below. host, addr1 and addr2 are
	 * adjacent strings, and both group id/name pairs are strings too, so swapped arguments still
	 * compile and are stored as given.
	 */
	public IpAddressEntryWeb(String id, String groupId, String groupName, String description, IpAddressGroupTypeWeb type, Boolean enabled, String host, String addr1, String addr2, String childGroupId, String childGroupName)
	{
		this.id = id;
		this.groupId = groupId;
		this.groupName = groupName;
		this.description = description;
		this.type = type;
		this.enabled = enabled;
		this.host = host;
		this.addr1 = addr1;
		this.addr2 = addr2;
		this.childGroupId = childGroupId;
		this.childGroupName = childGroupName;
	}

	private String id;
	private String groupId;
	private String groupName;
	private String description;
	private IpAddressGroupTypeWeb type;
	private Boolean enabled;
	private String host;
	private String addr1;
	private String addr2;
	private String childGroupId;
	private String childGroupName;
	
	public final void setId(String id)
	{
		this.id = id;
	}

	public final String getId()
	{
		return this.id;
	}

	public final void setGroupId(String groupId)
	{
		this.groupId = groupId;
	}

	public final String getGroupId()
	{
		return this.groupId;
	}

	public final void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public final String getGroupName()
	{
		return this.groupName;
	}

	public final void setDescription(String description)
	{
		this.description = description;
	}

	public final String getDescription()
	{
		return this.description;
	}

	public final void setType(IpAddressGroupTypeWeb type)
	{
		this.type = type;
	}

	public final IpAddressGroupTypeWeb getType()
	{
		return this.type;
	}

	public final void setEnabled(Boolean enabled)
	{
		this.enabled = enabled;
	}

	public final Boolean isEnabled()
	{
		return this.enabled;
	}

	public final void setHost(String host)
	{
		this.host = host;
	}

	public final String getHost()
	{
		return this.host;
	}

	public final void setAddr1(String addr1)
	{
		this.addr1 = addr1;
	}

	public final String getAddr1()
	{
		return this.addr1;
	}

	public final void setAddr2(String addr2)
	{
		this.addr2 = addr2;
	}

	public final String getAddr2()
	{
		return this.addr2;
	}

	public final void setChildGroupId(String childGroupId)
	{
		this.childGroupId = childGroupId;
	}

	public final String getChildGroupId()
	{
		return this.childGroupId;
	}

	public final void setChildGroupName(String childGroupName)
	{
		this.childGroupName = childGroupName;
	}

	public final String getChildGroupName()
	{
		return this.childGroupName;
	}

	/**
	 * Lists every field in declaration order. type prints as the enum constant name, not its
	 * stored value.
	 */
	public String toString()
	{
		return "IpAddressEntryWeb [id=" + id + ", groupId=" + groupId + ", groupName=" + groupName + ", description=" + description + ", type=" + type + ", enabled=" + enabled + ", host=" + host + ", addr1=" + addr1 + ", addr2=" + addr2 + ", childGroupId=" + childGroupId + ", childGroupName=" + childGroupName + "]";
	}
}
