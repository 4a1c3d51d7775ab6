package cynovan.struct;

/**
 * Detailed appliance info
 */
public class BoxDetail {

    /**
     * Default constructor
     */
    public BoxDetail() {
    }

    /**
     * Constructor with parameters
     */
    public BoxDetail(String serialNumber, String boxEdition, String boxName, String ipAddress, Integer uptime, Boolean licensed, Boolean existAlerts, Boolean online, Product product) {
        // Filled from JSON by Gson; every field is a wrapper or an object and may be null.
        this.serialNumber = serialNumber;
        this.boxEdition = boxEdition;
        this.boxName = boxName;
        this.ipAddress = ipAddress;
        this.uptime = uptime;
        this.licensed = licensed;
        this.existAlerts = existAlerts;
        this.online = online;
        this.product = product;
    }

    /**
     * Serial number of appliance
     */
    public final void setSerialNumber(String serialNumber) {
    	this.serialNumber = serialNumber;
    }

    /**
     * Serial number of appliance
     */
    public final String getSerialNumber() {
    	return serialNumber;
    }

    private String serialNumber;

    /**
     * Edition of appliance
     */
    public final void setBoxEdition(String boxEdition) {
    	this.boxEdition = boxEdition;
    }

    /**
     * Edition of appliance
     */
    public final String getBoxEdition() {
    	return boxEdition;
    }

    private String boxEdition;

    /**
     * Name of appliance
     */
    public final void setBoxName(String boxName) {
    	this.boxName = boxName;
    }

    /**
     * Name of appliance
     */
    public final String getBoxName() {
    	return boxName;
    }

    private String boxName;

    /**
     * Management ip address of appliance
     */
    public final void setIpAddress(String ipAddress) {
    	this.ipAddress = ipAddress;
    }

    /**
     * Management ip address of appliance
     */
    public final String getIpAddress() {
    	return ipAddress;
    }

    private String ipAddress;

    /**
     * Uptime of appliance
     */
    public final void setUptime(Integer uptime) {
    	this.uptime = uptime;
    }

    /**
     * Uptime of appliance
     */
    public final Integer getUptime() {
    	return uptime;
    }

    /**
     * Integer as received; no unit is fixed by this class, and Gson rejects values beyond the int
     * range.
     */
    private Integer uptime;

    /**
     * Active licenses on appliance
     */
    public final void setLicensed(Boolean licensed) {
    	this.licensed = licensed;
    }

    /**
     * Active licenses on appliance
     */
    public final Boolean isLicensed() {
    	return licensed;
    }

    /**
     * Each Boolean getter here returns null when the key was absent, so test it before unboxing.
     */
    private Boolean licensed;

    /**
     * Existance of alerts on appliance
     */
    public final void setExistAlerts(Boolean existAlerts) {
    	this.existAlerts = existAlerts;
    }

    /**
     * Existance of alerts on appliance
     */
    public final Boolean isExistAlerts() {
    	return existAlerts;
    }

    private Boolean existAlerts;

    /**
     * Appliance connection status
     */
    public final void setOnline(Boolean online) {
    	this.online = online;
    }

    /**
     * Appliance connection status
     */
    public final Boolean isOnline() {
    	return online;
    }

    /**
     * The connection state is as reported in the data; this class never refreshes it.
     */
    private Boolean online;

    /**
     * Product of appliance
     */
    public final void setProduct(Product product) {
    	this.product = product;
    }

    /**
     * Product of appliance
     */
    public final Product getProduct() {
    	return product;
    }

    /**
     * Held by reference; the setter and constructor keep the caller's Product object.
     */
    private Product product;

    /**
     * String representation of this object.
     */
    @Override
    public String toString() {
        // The product is printed through its own toString().
        return "BoxDetail [" + "serialNumber=" + serialNumber + ", boxEdition=" + boxEdition + ", boxName=" + boxName + ", ipAddress=" + ipAddress + ", uptime=" + uptime + ", licensed=" + licensed + ", existAlerts=" + existAlerts + ", online=" + online + ", product=" + product + "]";
    }

}
