/*
 * Carries a calendar date as three separate nullable Integer fields, year, month and day. Nothing
 * checks their ranges, so a value such as month 13 is kept as given. The constructor or setters
 * fill the fields, the getters read them back, and toString prints all three.
 */
package cynovan.struct;

public class DateWeb {

    /**
     * Default constructor
     */
    public DateWeb() {
    }

    /**
     * Constructor with parameters
     */
    public DateWeb(Integer year, Integer month, Integer day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public final void setYear(Integer year) {
    	this.year = year;
    }

    public final Integer getYear() {
    	return year;
    }

    private Integer year;

    public final void setMonth(Integer month) {
    	this.month = month;
    }

    public final Integer getMonth() {
    	return month;
    }

    private Integer month;

    public final void setDay(Integer day) {
    	this.day = day;
    }

    public final Integer getDay() {
    	return day;
    }

    private Integer day;

    /**
     * String representation of this object.
     */
    @Override
    public String toString() {
        return "DateWeb [" + "year=" + year + ", month=" + month + ", day=" + day + "]";
    }

}
