/*
 * Holds an hour and a minute as boxed Integers with no range check, so values such as 25 or -1 are
 * kept as given and either may be null.
 */
package cynovan.struct;

//time descriptor
public class TimeWeb{

	private Integer hour;
	private Integer min;

	public TimeWeb(){
	}
	
	public TimeWeb(Integer hour, Integer min){
		this.hour =hour;
		this.min =min;
	}
	
	//hour
	public final void setHour(Integer hour){
		this.hour =hour;
	}

	public final Integer getHour(){
		return hour;
	}

	//minute
	public final void setMin(Integer min){
		this.min =min;
	}

	public final Integer getMin(){
		return min;
	}

	@Override
	public String toString(){
		return "TimeWeb [hour="+hour+", min="+min+"]";
	}
	
}
