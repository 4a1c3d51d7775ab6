/*
 * Maps inducement types to wire strings whose case differs from the constant names, so ADMINIDP
 * stores "AdminIdp". getEnum matches only that stored string: getEnum("AdminIdp") succeeds, while
 * getEnum("ADMINIDP") throws IllegalArgumentException.
 */
package cynovan.struct;

public enum InducementTypeWeb {

    PROVISION("Provision"),
    ADMINIDP("AdminIdp"),
    ADMINAPPLIANCES("AdminAppliances");

    private InducementTypeWeb(Object value) {
        this.value = value;
    }

    /**
     * Get enum type from value. Throws IllegalArgumentException for unknown value.
     */
    public static InducementTypeWeb getEnum(Object value) {
        for (InducementTypeWeb e : values()) {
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
