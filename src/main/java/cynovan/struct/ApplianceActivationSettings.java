package cynovan.struct;

/**
 * Activation of the new appliance
 */
public class ApplianceActivationSettings {

    /**
     * Default constructor
     */
    public ApplianceActivationSettings() {
    }

    /**
     * Constructor with parameters
     */
    public ApplianceActivationSettings(String adminPassword, String email, Boolean sendAlerts, Boolean sendStatistics) {
        // Values are stored as given with no checks. Either optional Boolean may stay null, which
        // leaves it out of Gson output by default.
        this.adminPassword = adminPassword;
        this.email = email;
        this.sendAlerts = sendAlerts;
        this.sendStatistics = sendStatistics;
    }

    /**
     * Password of the admin user on the appliance
     */
    public final void setAdminPassword(String adminPassword) {
    	this.adminPassword = adminPassword;
    }

    /**
     * Password of the admin user on the appliance
     */
    public final String getAdminPassword() {
    	return adminPassword;
    }

    /**
     * Gson binds by field name, so each private field name is its JSON key.
     */
    private String adminPassword;

    /**
     * Email of the admin user on the appliance
     */
    public final void setEmail(String email) {
    	this.email = email;
    }

    /**
     * Email of the admin user on the appliance
     */
    public final String getEmail() {
    	return email;
    }

    private String email;

    /**
     * Whether an error prone appliance alert will be sent to the email (optional)
     */
    public final void setSendAlerts(Boolean sendAlerts) {
    	this.sendAlerts = sendAlerts;
    }

    /**
     * Whether an error prone appliance alert will be sent to the email (optional)
     */
    public final Boolean isSendAlerts() {
    	// Returns the wrapper type, which is null when unset; unboxing it to boolean then throws
    	// NullPointerException.
    	return sendAlerts;
    }

    private Boolean sendAlerts;

    /**
     * Whether appliance statistics will be sent to manufacturer (optional)
     */
    public final void setSendStatistics(Boolean sendStatistics) {
    	this.sendStatistics = sendStatistics;
    }

    /**
     * Whether appliance statistics will be sent to manufacturer (optional)
     */
    public final Boolean isSendStatistics() {
    	// Null when unset, like isSendAlerts.
    	return sendStatistics;
    }

    private Boolean sendStatistics;

    /**
     * String representation of this object.
     */
    @Override
    public String toString() {
        return "ApplianceActivationSettings [" + "email=" + email + ", sendAlerts=" + sendAlerts + ", sendStatistics=" + sendStatistics + "]";
    }

}
