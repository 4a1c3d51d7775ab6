/*
 * Lists the feature flags; each constant stores a value string identical to its own name. getEnum
 * finds the constant by equals, so getEnum("CONNECT") returns CONNECT. A null, differently cased
 * or unknown value throws IllegalArgumentException.
 */
package cynovan.struct;

public enum FeatureFlag {

    TWO_FACTOR_AUTH("TWO_FACTOR_AUTH"),
    SHARED_DEFINITIONS("SHARED_DEFINITIONS"),
    ZERO_TOUCH_PROVISIONING("ZERO_TOUCH_PROVISIONING"),
    CONFIGURATION_BACKUPS("CONFIGURATION_BACKUPS"),
    ALL_PRODUCTS("ALL_PRODUCTS"),
    CONNECT("CONNECT"),
    OPERATOR("OPERATOR"),
    IDENTITY_PROVIDER("IDENTITY_PROVIDER");

    private FeatureFlag(Object value) {
        this.value = value;
    }

    /**
     * Get enum type from value. Throws IllegalArgumentException for unknown value.
     */
    public static FeatureFlag getEnum(Object value) {
        for (FeatureFlag e : values()) {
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
