/*
 * Holds five license details (organization, email, country, state, os), all plain strings with no
 * format checks. They are set through the constructor or the setters.
 */
package cynovan.struct;

public class LicenseDetail
{
	public LicenseDetail()
	{
	}

	/**
	 * Arguments come in the order organization, email, country, state, os. All five are strings,
	 * so a swapped pair compiles and is stored as given.
	 */
	public LicenseDetail(String organization, String email, String country, String state, String os)
	{
		this.organization = organization;
		this.email = email;
		this.country = country;
		this.state = state;
		this.os = os;
	}

	private String organization;
	private String email;
	private String country;
	private String state;
	private String os;
	
	public final void setOrganization(String organization)
	{
		this.organization = organization;
	}

	public final String getOrganization()
	{
		return this.organization;
	}

	public final void setEmail(String email)
	{
		this.email = email;
	}

	public final String getEmail()
	{
		return this.email;
	}

	public final void setCountry(String country)
	{
		this.country = country;
	}

	public final String getCountry()
	{
		return this.country;
	}

	public final void setState(String state)
	{
		this.state = state;
	}

	public final String getState()
	{
		return this.state;
	}

	public final void setOs(String os)
	{
		this.os = os;
	}

	public final String getOs()
	{
		return this.os;
	}

	/**
	 * Prints all five values, email included, in declaration order.
	 */
	public String toString()
	{
		return "LicenseDetail [organization=" + organization + ", email=" + email + ", country=" + country + ", state=" + state + ", os=" + os + "]";
	}
}
