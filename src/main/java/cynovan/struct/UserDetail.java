/*
 * Bundles a user identity with a phone, a password string and a two step verification flag, all
 * stored as given and each replaceable through setters.
 */
package cynovan.struct;

//details about user
public class UserDetail{

	private UserLite identity;
	private String phone;
	/**
	 * Kept as the plain string passed in; nothing here transforms or clears it.
	 */
	private String password;
	private Boolean enabled2SV;

	public UserDetail(){
	}
	
	public UserDetail(UserLite identity, String phone, String password, Boolean enabled2SV){
		this.identity =identity;
		this.phone =phone;
		this.password =password;
		this.enabled2SV =enabled2SV;
	}
	
	//identity
	public final void setIdentity(UserLite identity){
		this.identity =identity;
	}

	public final UserLite getIdentity(){
		return identity;
	}

	//phone
	public final void setPhone(String phone){
		this.phone =phone;
	}

	public final String getPhone(){
		return phone;
	}

	//password
	public final void setPassword(String password){
		this.password =password;
	}

	public final String getPassword(){
		return password;
	}

	//Enabled 2SV(two step verification)
	public final void setEnabled2SV(Boolean enabled2SV){
		this.enabled2SV =enabled2SV;
	}

	public final Boolean isEnabled2SV(){
		return enabled2SV;
	}

	@Override
	public String toString(){
		// Omits the password field, unlike the other toString methods here, which print every
		// field.
		return "UserDetail [identity="+identity+", phone="+phone+", enabled2SV="+enabled2SV+"]";
	}
	
}
