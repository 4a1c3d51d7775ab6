package cynovan.struct;

/**
 * Backup of a particular instance/application
 */
public class BackupFileWeb {

    /**
     * Default constructor
     */
    public BackupFileWeb() {
    }

    /**
     * Constructor with parameters
     */
    public BackupFileWeb(String uuid, String filename, BackupFileType type, Long createdTimestamp, Long size, String instanceId, String instanceName, Boolean instanceRemoved) {
        // Plain holder filled by Gson; each field name is the JSON key, and an absent key leaves
        // the field null.
        this.uuid = uuid;
        this.filename = filename;
        this.type = type;
        this.createdTimestamp = createdTimestamp;
        this.size = size;
        this.instanceId = instanceId;
        this.instanceName = instanceName;
        this.instanceRemoved = instanceRemoved;
    }

    /**
     * UUID of the backup
     */
    public final void setUuid(String uuid) {
    	this.uuid = uuid;
    }

    /**
     * UUID of the backup
     */
    public final String getUuid() {
    	return uuid;
    }

    private String uuid;

    /**
     * name of the backup
     */
    public final void setFilename(String filename) {
    	this.filename = filename;
    }

    /**
     * name of the backup
     */
    public final String getFilename() {
    	return filename;
    }

    private String filename;

    /**
     * Type of backup
     */
    public final void setType(BackupFileType type) {
    	this.type = type;
    }

    /**
     * Type of backup
     */
    public final BackupFileType getType() {
    	return type;
    }

    /**
     * Gson binds this enum by constant name. BackupFileType names equal their values, so either
     * form reads the same here.
     */
    private BackupFileType type;

    /**
     * Timestamp of backup creation
     */
    public final void setCreatedTimestamp(Long createdTimestamp) {
    	this.createdTimestamp = createdTimestamp;
    }

    /**
     * Timestamp of backup creation
     */
    public final Long getCreatedTimestamp() {
    	return createdTimestamp;
    }

    /**
     * Stored as a Long exactly as received; no unit or conversion is applied here.
     */
    private Long createdTimestamp;

    /**
     * Size of backup
     */
    public final void setSize(Long size) {
    	this.size = size;
    }

    /**
     * Size of backup
     */
    public final Long getSize() {
    	return size;
    }

    /**
     * Kept as a Long, so values above the int range survive.
     */
    private Long size;

    /**
     * ID of the instance
     */
    public final void setInstanceId(String instanceId) {
    	this.instanceId = instanceId;
    }

    /**
     * ID of the instance
     */
    public final String getInstanceId() {
    	return instanceId;
    }

    private String instanceId;

    /**
     * Name of the instance
     */
    public final void setInstanceName(String instanceName) {
    	this.instanceName = instanceName;
    }

    /**
     * Name of the instance
     */
    public final String getInstanceName() {
    	return instanceName;
    }

    private String instanceName;

    /**
     * Whether the instace was removed
     */
    public final void setInstanceRemoved(Boolean instanceRemoved) {
    	this.instanceRemoved = instanceRemoved;
    }

    /**
     * Whether the instace was removed
     */
    public final Boolean isInstanceRemoved() {
    	// Boolean wrapper that may be null when the key was absent, so test it before unboxing.
    	return instanceRemoved;
    }

    private Boolean instanceRemoved;

    /**
     * String representation of this object.
     */
    @Override
    public String toString() {
        // type prints by its enum name. Null fields print as the text "null".
        return "BackupFileWeb [" + "uuid=" + uuid + ", filename=" + filename + ", type=" + type + ", createdTimestamp=" + createdTimestamp + ", size=" + size + ", instanceId=" + instanceId + ", instanceName=" + instanceName + ", instanceRemoved=" + instanceRemoved + "]";
    }

}
