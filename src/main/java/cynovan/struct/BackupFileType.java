package cynovan.struct;

/**
 * Each constant carries its wire string as value, and getEnum matches on that value.
 */
public enum BackupFileType {

    /**
     * Backup of the full instance configuration.
     */
    CONFIGURATION_BACKUP("CONFIGURATION_BACKUP"),
    /**
     * Backup of recorded call.
     */
    RECORDED_CALL("RECORDED_CALL");

    private BackupFileType(Object value) {
        this.value = value;
    }

    /**
     * Get enum type from value. Throws IllegalArgumentException for unknown value.
     */
    public static BackupFileType getEnum(Object value) {
        for (BackupFileType e : values()) {
            // A null or non-String argument never matches, so the call throws
            // IllegalArgumentException.
            if (e.value.equals(value)) {
                return e;
            }
        }
        throw new IllegalArgumentException(String.format("No such value %s", value));
    }

    public Object getValue() {
        return value;
    }

    private final Object value;

}
