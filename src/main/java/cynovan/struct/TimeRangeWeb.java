/*
 * Holds one time range as a plain mutable bean. It carries an identity, an owning group, a
 * description, a type value, an enabled flag, three pairs of bounds (times of day, days, dates), a
 * list of days and a child group reference. It is filled either by the all-field constructor or by
 * the no-argument constructor plus setters. Neither route checks values, so any field may stay
 * null and nothing ties which bounds are set to the chosen type. Lists and nested objects are kept
 * by reference.
 */
package cynovan.struct;

import java.util.List;

//time range descriptor
public class TimeRangeWeb{

	private String id;
	private String groupId;
	private String groupName;
	private String description;
	private TimeRangeTypeWeb type;
	/**
	 * Boxed rather than primitive, so it is null when never set; isEnabled then returns null, and
	 * unboxing that in a condition throws NullPointerException.
	 */
	private Boolean enabled;
	private TimeWeb fromTime;
	private TimeWeb toTime;
	/**
	 * Kept alongside the fromDay/toDay pair, and the class never checks that the two agree.
	 */
	private List<DayWeb> days;
	private DayWeb fromDay;
	private DayWeb toDay;
	private DateWeb fromDate;
	private DateWeb toDate;
	private String childGroupId;
	private String childGroupName;

	public TimeRangeWeb(){
	}
	
	/**
	 * Arguments are stored with no copying or validation, so swapping two same-typed arguments
	 * such as fromTime and toTime compiles silently.
	 */
	public TimeRangeWeb(String id, String groupId, String groupName, String description, TimeRangeTypeWeb type, Boolean enabled, TimeWeb fromTime, TimeWeb toTime, List<DayWeb> days, DayWeb fromDay, DayWeb toDay, DateWeb fromDate, DateWeb toDate, String childGroupId, String childGroupName){
		this.id =id;
		this.groupId =groupId;
		this.groupName =groupName;
		this.description =description;
		this.type =type;
		this.enabled =enabled;
		this.fromTime =fromTime;
		this.toTime =toTime;
		this.days =days;
		this.fromDay =fromDay;
		this.toDay =toDay;
		this.fromDate =fromDate;
		this.toDate =toDate;
		this.childGroupId =childGroupId;
		this.childGroupName =childGroupName;
	}
	
	//id
	public final void setId(String id){
		this.id =id;
	}

	public final String getId(){
		return id;
	}

	//group id
	public final void setGroupId(String groupId){
		this.groupId =groupId;
	}

	public final String getGroupId(){
		return groupId;
	}

	//group name
	public final void setGroupName(String groupName){
		this.groupName =groupName;
	}

	public final String getGroupName(){
		return groupName;
	}

	//description
	public final void setDescription(String description){
		this.description =description;
	}

	public final String getDescription(){
		return description;
	}

	//type
	public final void setType(TimeRangeTypeWeb type){
		this.type =type;
	}

	public final TimeRangeTypeWeb getType(){
		return type;
	}

	//enabled
	public final void setEnabled(Boolean enabled){
		this.enabled =enabled;
	}

	public final Boolean isEnabled(){
		return enabled;
	}

	//from time
	public final void setFromTime(TimeWeb fromTime){
		this.fromTime =fromTime;
	}

	public final TimeWeb getFromTime(){
		return fromTime;
	}

	//to time
	public final void setToTime(TimeWeb toTime){
		this.toTime =toTime;
	}

	public final TimeWeb getToTime(){
		return toTime;
	}

	//days
	public final void setDays(List<DayWeb> days){
		this.days =days;
	}

	public final List<DayWeb> getDays(){
		return days;
	}

	//from day
	public final void setFromDay(DayWeb fromDay){
		this.fromDay =fromDay;
	}

	public final DayWeb getFromDay(){
		return fromDay;
	}

	//to day
	public final void setToDay(DayWeb toDay){
		this.toDay =toDay;
	}

	public final DayWeb getToDay(){
		return toDay;
	}

	//from date
	public final void setFromDate(DateWeb fromDate){
		this.fromDate =fromDate;
	}

	public final DateWeb getFromDate(){
		return fromDate;
	}

	//to date
	public final void setToDate(DateWeb toDate){
		this.toDate =toDate;
	}

	public final DateWeb getToDate(){
		return toDate;
	}

	//child group id
	public final void setChildGroupId(String childGroupId){
		this.childGroupId =childGroupId;
	}

	public final String getChildGroupId(){
		return childGroupId;
	}

	//child group name
	public final void setChildGroupName(String childGroupName){
		this.childGroupName =childGroupName;
	}

	public final String getChildGroupName(){
		return childGroupName;
	}

	@Override
	public String toString(){
		// Nested values print through their own toString, and unset fields print as null.
		return "TimeRangeWeb [id="+id+", groupId="+groupId+", groupName="+groupName+", description="+description+", type="+type+", enabled="+enabled+", fromTime="+fromTime+", toTime="+toTime+", days="+days+", fromDay="+fromDay+", toDay="+toDay+", fromDate="+fromDate+", toDate="+toDate+", childGroupId="+childGroupId+", childGroupName="+childGroupName+"]";
	}
	
}
