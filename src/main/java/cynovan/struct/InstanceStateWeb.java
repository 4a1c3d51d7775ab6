/*
 * Holds one instance's state: online and cutoff flags, a last-seen value, a notification list,
 * three further flags and a status icon. Values arrive all at once through the eight-argument
 * constructor or one at a time through the setters. Every field is a wrapper type, so anything
 * never set stays null and the is-accessors can return null; unboxing such a result directly in a
 * condition throws NullPointerException. The accessors are final, so a subclass cannot change how
 * values are stored or read.
 */
package cynovan.struct;

import java.util.List;

public class InstanceStateWeb
{
	public InstanceStateWeb()
	{
	}

	/**
	 * Stores each argument as given. The list passed in is the same object the getter later
	 * returns, so later changes to it show through here.
	 */
	public InstanceStateWeb(Boolean online, Boolean cutoff, Integer lastSeen, List<NotificationWeb> notificationList, Boolean canShareDefitions, Boolean canProvisionUsers, Boolean usedForProvisioning, StatusIcon statusIcon)
	{
		this.online = online;
		this.cutoff = cutoff;
		this.lastSeen = lastSeen;
		this.notificationList = notificationList;
		this.canShareDefitions = canShareDefitions;
		this.canProvisionUsers = canProvisionUsers;
		this.usedForProvisioning = usedForProvisioning;
		this.statusIcon = statusIcon;
	}

	private Boolean online;
	private Boolean cutoff;
	private Integer lastSeen;
	private List<NotificationWeb> notificationList;
	private Boolean canShareDefitions;
	private Boolean canProvisionUsers;
	private Boolean usedForProvisioning;
	private StatusIcon statusIcon;
	
	public final void setOnline(Boolean online)
	{
		this.online = online;
	}

	public final Boolean isOnline()
	{
		return this.online;
	}

	public final void setCutoff(Boolean cutoff)
	{
		this.cutoff = cutoff;
	}

	public final Boolean isCutoff()
	{
		return this.cutoff;
	}

	public final void setLastSeen(Integer lastSeen)
	{
		this.lastSeen = lastSeen;
	}

	public final Integer getLastSeen()
	{
		return this.lastSeen;
	}

	public final void setNotificationList(List<NotificationWeb> notificationList)
	{
		this.notificationList = notificationList;
	}

	public final List<NotificationWeb> getNotificationList()
	{
		return this.notificationList;
	}

	public final void setCanShareDefitions(Boolean canShareDefitions)
	{
		this.canShareDefitions = canShareDefitions;
	}

	public final Boolean isCanShareDefitions()
	{
		return this.canShareDefitions;
	}

	public final void setCanProvisionUsers(Boolean canProvisionUsers)
	{
		this.canProvisionUsers = canProvisionUsers;
	}

	public final Boolean isCanProvisionUsers()
	{
		return this.canProvisionUsers;
	}

	public final void setUsedForProvisioning(Boolean usedForProvisioning)
	{
		this.usedForProvisioning = usedForProvisioning;
	}

	public final Boolean isUsedForProvisioning()
	{
		return this.usedForProvisioning;
	}

	public final void setStatusIcon(StatusIcon statusIcon)
	{
		this.statusIcon = statusIcon;
	}

	public final StatusIcon getStatusIcon()
	{
		return this.statusIcon;
	}

	/**
	 * Builds the text from every field in declaration order. Null fields print as null, and the
	 * notification list prints through its own toString, which calls each element's toString.
	 */
	public String toString()
	{
		return "InstanceStateWeb [online=" + online + ", cutoff=" + cutoff + ", lastSeen=" + lastSeen + ", notificationList=" + notificationList + ", canShareDefitions=" + canShareDefitions + ", canProvisionUsers=" + canProvisionUsers + ", usedForProvisioning=" + usedForProvisioning + ", statusIcon=" + statusIcon + "]";
	}
}
