/*
 * Maps each constant to a fixed text value and finds the constant back from such a value.
 */
package cynovan.struct;

//used in UrlEntryWeb
public enum UrlEntryTypeWeb{

	URL("Url"),
	URLCHILDGROUP("UrlChildGroup");

	private final Object value;
	
	private UrlEntryTypeWeb(Object value){
		this.value =value;
	}

	/**
	 * Matching is exact and case-sensitive: getEnum("Url") gives URL, while getEnum("URL") or
	 * getEnum(null) throws IllegalArgumentException.
	 */
	public static UrlEntryTypeWeb getEnum(Object value){
		for(UrlEntryTypeWeb e : UrlEntryTypeWeb.values()){
			if(e.value.equals(value)){
				return e;
			}
		}

		throw new IllegalArgumentException(String.format("No such value %s", value));
	}

	public Object getValue(){
		return value;
	}
}
