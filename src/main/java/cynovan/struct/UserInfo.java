/*
 * Describes a user's account state. It holds a UserLite with the identity details, a list of
 * feature flag strings and eight Boolean flags covering confirmation, two step verification,
 * notifications, invitations, beta access and password change. It is a plain mutable bean filled
 * by the all-field constructor or by setters. There are no checks between flags, so twoStepEnabled
 * and twoStepShowNotification, for example, may hold any combination. Nested objects and the list
 * are shared by reference.
 */
package cynovan.struct;

import java.util.List;

//user information
public class UserInfo{

	/**
	 * Named details but typed UserLite, the same type UserDetail holds as identity; the setter
	 * stores the reference, so one instance may be shared between objects.
	 */
	private UserLite details;
	private Boolean confirmed;
	/**
	 * Null and empty lists are both accepted and print as null and [] respectively, and the getter
	 * returns the stored list itself.
	 */
	private List<String> featureFlags;
	private Boolean twoStepShowNotification;
	private Boolean twoStepEnabled;
	private Boolean whatsNewNotification;
	/**
	 * UserLite has its own pendingInvitation field; the two are separate and nothing keeps them
	 * equal.
	 */
	private Boolean pendingInvitation;
	private Boolean emailNotificationsEnabled;
	private Boolean betaUser;
	private Boolean changePassword;

	public UserInfo(){
	}
	
	/**
	 * Eight of the ten parameters are Boolean, so a swapped argument compiles; callers must follow
	 * the declared order exactly.
	 */
	public UserInfo(UserLite details, Boolean confirmed, List<String> featureFlags, Boolean twoStepShowNotification, Boolean twoStepEnabled, Boolean whatsNewNotification, Boolean pendingInvitation, Boolean emailNotificationsEnabled, Boolean betaUser, Boolean changePassword){
		this.details =details;
		this.confirmed =confirmed;
		this.featureFlags =featureFlags;
		this.twoStepShowNotification =twoStepShowNotification;
		this.twoStepEnabled =twoStepEnabled;
		this.whatsNewNotification =whatsNewNotification;
		this.pendingInvitation =pendingInvitation;
		this.emailNotificationsEnabled =emailNotificationsEnabled;
		this.betaUser =betaUser;
		this.changePassword =changePassword;
	}
	
	//details
	public final void setDetails(UserLite details){
		this.details =details;
	}

	public final UserLite getDetails(){
		return details;
	}

	//confirmed
	public final void setConfirmed(Boolean confirmed){
		this.confirmed =confirmed;
	}

	public final Boolean isConfirmed(){
		return confirmed;
	}

	//feature flags
	public final void setFeatureFlags(List<String> featureFlags){
		this.featureFlags =featureFlags;
	}

	public final List<String> getFeatureFlags(){
		return featureFlags;
	}

	//two step show notification
	public final void setTwoStepShowNotification(Boolean twoStepShowNotification){
		this.twoStepShowNotification =twoStepShowNotification;
	}

	public final Boolean isTwoStepShowNotification(){
		return twoStepShowNotification;
	}

	//two step enabled
	public final void setTwoStepEnabled(Boolean twoStepEnabled){
		this.twoStepEnabled =twoStepEnabled;
	}

	public final Boolean isTwoStepEnabled(){
		return twoStepEnabled;
	}

	//what's new notification
	public final void setWhatsNewNotification(Boolean whatsNewNotification){
		this.whatsNewNotification =whatsNewNotification;
	}

	public final Boolean isWhatsNewNotification(){
		return whatsNewNotification;
	}

	//pending invitation
	public final void setPendingInvitation(Boolean pendingInvitation){
		this.pendingInvitation =pendingInvitation;
	}

	public final Boolean isPendingInvitation(){
		return pendingInvitation;
	}

	//email notifications enabled
	public final void setEmailNotificationsEnabled(Boolean emailNotificationsEnabled){
		this.emailNotificationsEnabled =emailNotificationsEnabled;
	}

	public final Boolean isEmailNotificationsEnabled(){
		return emailNotificationsEnabled;
	}

	//beta user
	public final void setBetaUser(Boolean betaUser){
		this.betaUser =betaUser;
	}

	public final Boolean isBetaUser(){
		return betaUser;
	}

	//change password
	public final void setChangePassword(Boolean changePassword){
		this.changePassword =changePassword;
	}

	public final Boolean isChangePassword(){
		return changePassword;
	}

	@Override
	public String toString(){
		return "UserInfo [details="+details+", confirmed="+confirmed+", featureFlags="+featureFlags+", twoStepShowNotification="+twoStepShowNotification+", twoStepEnabled="+twoStepEnabled+", whatsNewNotification="+whatsNewNotification+", pendingInvitation="+pendingInvitation+", emailNotificationsEnabled="+emailNotificationsEnabled+", betaUser="+betaUser+", changePassword="+changePassword+"]";
	}
	
}
