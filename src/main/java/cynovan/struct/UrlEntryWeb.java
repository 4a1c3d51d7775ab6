/*
 * Holds one URL entry as a mutable bean. It carries an id, an owning group, a description, an
 * entry type, an enabled flag, the URL text, a flag for reading it as a regular expression and a
 * child group reference. It is filled either through the all-field constructor or through the
 * no-argument constructor plus setters. No check ties the url or child group fields to the chosen
 * type.
 */
package cynovan.struct;

//entry descriptor (url)
public class UrlEntryWeb{

	private String id;
	private String groupId;
	private String groupName;
	private String description;
	private UrlEntryTypeWeb type;
	private Boolean enabled;
	private String url;
	/**
	 * Boxed, so isIsRegex may return null; the class only stores the flag and never compiles or
	 * tests the url itself.
	 */
	private Boolean isRegex;
	private String childGroupId;
	private String childGroupName;

	public UrlEntryWeb(){
	}
	
	/**
	 * Each argument is stored as passed; childGroupId and childGroupName are adjacent Strings, so
	 * swapping them compiles.
	 */
	public UrlEntryWeb(String id, String groupId, String groupName, String description, UrlEntryTypeWeb type, Boolean enabled, String url, Boolean isRegex, String childGroupId, String childGroupName){
		this.id =id;
		this.groupId =groupId;
		this.groupName =groupName;
		this.description =description;
		this.type =type;
		this.enabled =enabled;
		this.url =url;
		this.isRegex =isRegex;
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
	public final void setType(UrlEntryTypeWeb type){
		this.type =type;
	}

	public final UrlEntryTypeWeb getType(){
		return type;
	}

	//enabled
	public final void setEnabled(Boolean enabled){
		this.enabled =enabled;
	}

	public final Boolean isEnabled(){
		return enabled;
	}

	//url
	public final void setUrl(String url){
		this.url =url;
	}

	public final String getUrl(){
		return url;
	}

	//is regular expression
	public final void setIsRegex(Boolean isRegex){
		this.isRegex =isRegex;
	}

	public final Boolean isIsRegex(){
		return isRegex;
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
		// Unset fields print as null, and type prints its constant name such as URL, not its text
		// value.
		return "UrlEntryWeb [id="+id+", groupId="+groupId+", groupName="+groupName+", description="+description+", type="+type+", enabled="+enabled+", url="+url+", isRegex="+isRegex+", childGroupId="+childGroupId+", childGroupName="+childGroupName+"]";
	}
	
}
