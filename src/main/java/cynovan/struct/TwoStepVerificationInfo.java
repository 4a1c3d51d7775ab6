/*
 * Carries three values about two step verification: whether it is on, a phone string and whether
 * backup codes were saved, each settable after construction.
 */
package cynovan.struct;

//2SV - Two step verification
public class TwoStepVerificationInfo{

	/**
	 * Both flags are Boolean objects, so isEnabled and isBackupCodesSaved can return null, which
	 * throws NullPointerException if unboxed.
	 */
	private Boolean enabled;
	private String phone;
	private Boolean backupCodesSaved;

	public TwoStepVerificationInfo(){
	}
	
	public TwoStepVerificationInfo(Boolean enabled, String phone, Boolean backupCodesSaved){
		this.enabled =enabled;
		this.phone =phone;
		this.backupCodesSaved =backupCodesSaved;
	}
	
	//enabled
	public final void setEnabled(Boolean enabled){
		this.enabled =enabled;
	}

	public final Boolean isEnabled(){
		return enabled;
	}

	//phone
	public final void setPhone(String phone){
		this.phone =phone;
	}

	public final String getPhone(){
		return phone;
	}

	//backup codes saved
	public final void setBackupCodesSaved(Boolean backupCodesSaved){
		this.backupCodesSaved =backupCodesSaved;
	}

	public final Boolean isBackupCodesSaved(){
		return backupCodesSaved;
	}

	@Override
	public String toString(){
		return "TwoStepVerificationInfo [enabled="+enabled+", phone="+phone+", backupCodesSaved="+backupCodesSaved+"]";
	}
	
}
