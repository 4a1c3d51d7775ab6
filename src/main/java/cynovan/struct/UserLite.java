/*
 * Holds a compact user record: a numeric id, email, full name, username, four Boolean flags and a
 * list of role strings. UserDetail and UserInfo both have fields of this type, so one instance may
 * be reachable from both. Every field is settable and may be null, and nothing checks the email or
 * username format.
 */
package cynovan.struct;

import java.util.List;

//user
public class UserLite{

	/**
	 * Boxed Integer, so an unset id is null and unboxing it to int throws NullPointerException.
	 */
	private Integer id;
	private String email;
	private String fullname;
	private String username;
	private Boolean usernameEditable;
	private Boolean externalUser;
	private Boolean pendingInvitation;
	private Boolean enabled;
	/**
	 * Stored by reference, so adding to the list passed in, or to the one getRoles returns,
	 * changes this user's roles.
	 */
	private List<String> roles;

	public UserLite(){
	}
	
	/**
	 * Three adjacent String parameters and four adjacent Boolean parameters mean a reordering
	 * mistake compiles; arguments are stored unchanged.
	 */
	public UserLite(Integer id, String email, String fullname, String username, Boolean usernameEditable, Boolean externalUser, Boolean pendingInvitation, Boolean enabled, List<String> roles){
		this.id =id;
		this.email =email;
		this.fullname =fullname;
		this.username =username;
		this.usernameEditable =usernameEditable;
		this.externalUser =externalUser;
		this.pendingInvitation =pendingInvitation;
		this.enabled =enabled;
		this.roles =roles;
	}
	
	//id
	public final void setId(Integer id){
		this.id =id;
	}

	public final Integer getId(){
		return id;
	}

	//email
	public final void setEmail(String email){
		this.email =email;
	}

	public final String getEmail(){
		return email;
	}

	//fullname
	public final void setFullname(String fullname){
		this.fullname =fullname;
	}

	public final String getFullname(){
		return fullname;
	}

	//username
	public final void setUsername(String username){
		this.username =username;
	}

	public final String getUsername(){
		return username;
	}

	//username is editable
	public final void setUsernameEditable(Boolean usernameEditable){
		this.usernameEditable =usernameEditable;
	}

	public final Boolean isUsernameEditable(){
		return usernameEditable;
	}

	//external user
	public final void setExternalUser(Boolean externalUser){
		this.externalUser =externalUser;
	}

	public final Boolean isExternalUser(){
		return externalUser;
	}

	//pending invitation
	public final void setPendingInvitation(Boolean pendingInvitation){
		this.pendingInvitation =pendingInvitation;
	}

	public final Boolean isPendingInvitation(){
		return pendingInvitation;
	}

	//enabled
	public final void setEnabled(Boolean enabled){
		this.enabled =enabled;
	}

	public final Boolean isEnabled(){
		return enabled;
	}

	//roles
	public final void setRoles(List<String> roles){
		this.roles =roles;
	}

	public final List<String> getRoles(){
		return roles;
	}

	@Override
	public String toString(){
		// Prints email and full name along with every other field.
		return "UserLite [id="+id+", email="+email+", fullname="+fullname+", username="+username+", usernameEditable="+usernameEditable+", externalUser="+externalUser+", pendingInvitation="+pendingInvitation+", enabled="+enabled+", roles="+roles+"]";
	}
	
}
