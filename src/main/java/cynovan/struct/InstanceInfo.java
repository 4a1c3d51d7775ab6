/*
 * Holds descriptive data about one instance: its Product, short and long version text, id, license
 * text and a connected flag. Every field is a nullable object, so an unset value reads back as
 * null. That includes isConnected, which returns a Boolean rather than a primitive. The
 * six-argument constructor fills all fields at once, or the setters fill them one at a time.
 * toString lists all six in declaration order.
 */
package cynovan.struct;

public class InstanceInfo {

    /**
     * Default constructor
     */
    public InstanceInfo() {
    }

    /**
     * Constructor with parameters
     */
    public InstanceInfo(Product product, String version, String longVersion, String instanceId, String license, Boolean connected) {
        this.product = product;
        this.version = version;
        this.longVersion = longVersion;
        this.instanceId = instanceId;
        this.license = license;
        this.connected = connected;
    }

    /**
     * Product
     */
    public final void setProduct(Product product) {
    	this.product = product;
    }

    /**
     * Product
     */
    public final Product getProduct() {
    	return product;
    }

    private Product product;

    /**
     * Version
     */
    public final void setVersion(String version) {
    	this.version = version;
    }

    /**
     * Version
     */
    public final String getVersion() {
    	return version;
    }

    private String version;

    /**
     * Long version
     */
    public final void setLongVersion(String longVersion) {
    	this.longVersion = longVersion;
    }

    /**
     * Long version
     */
    public final String getLongVersion() {
    	return longVersion;
    }

    private String longVersion;

    /**
     * Instance id
     */
    public final void setInstanceId(String instanceId) {
    	this.instanceId = instanceId;
    }

    /**
     * Instance id
     */
    public final String getInstanceId() {
    	return instanceId;
    }

    private String instanceId;

    /**
     * License
     */
    public final void setLicense(String license) {
    	this.license = license;
    }

    /**
     * License
     */
    public final String getLicense() {
    	return license;
    }

    private String license;

    /**
     * Whether is the instance connected to the provisioned appliances
     */
    public final void setConnected(Boolean connected) {
    	this.connected = connected;
    }

    /**
     * Whether is the instance connected to the provisioned appliances
     */
    public final Boolean isConnected() {
    	// Testing this result directly in an if throws NullPointerException when it is null,
    	// because unboxing a null Boolean fails.
    	return connected;
    }

    private Boolean connected;

    /**
     * String representation of this object.
     */
    @Override
    public String toString() {
        // Product appears here through its own toString.
        return "InstanceInfo [" + "product=" + product + ", version=" + version + ", longVersion=" + longVersion + ", instanceId=" + instanceId + ", license=" + license + ", connected=" + connected + "]";
    }

}
