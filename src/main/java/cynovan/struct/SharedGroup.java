/*
 * Pairs a group id with a group name, both strings, set through the two-argument constructor or
 * the setters.
 */
package cynovan.struct;

public class SharedGroup
{
	public SharedGroup()
	{
	}

	/**
	 * The id comes first and the name second; both are strings, so a swap compiles.
	 */
	public SharedGroup(String groupId, String groupName)
	{
		this.groupId = groupId;
		this.groupName = groupName;
	}

	private String groupId;
	private String groupName;
	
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

	public String toString()
	{
		return "SharedGroup [groupId=" + groupId + ", groupName=" + groupName + "]";
	}
}
