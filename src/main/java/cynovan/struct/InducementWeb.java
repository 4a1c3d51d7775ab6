package cynovan.struct;

/**
 * Filled by Gson; type and accessRole are read by enum constant name. id is numeric, while the
 * parent and instance ids are strings.
 */
public class InducementWeb {

    /**
     * Default constructor
     */
    public InducementWeb() {
    }

    /**
     * Constructor with parameters
     */
    public InducementWeb(Integer id, InducementTypeWeb type, ProvisionAccessRoleTypeWeb accessRole, String parentId, String parentName, String instanceId, String instanceName, Product product) {
        this.id = id;
        this.type = type;
        this.accessRole = accessRole;
        this.parentId = parentId;
        this.parentName = parentName;
        this.instanceId = instanceId;
        this.instanceName = instanceName;
        this.product = product;
    }

    /**
     * Inducement id
     */
    public final void setId(Integer id) {
    	this.id = id;
    }

    /**
     * Inducement id
     */
    public final Integer getId() {
    	return id;
    }

    private Integer id;

    /**
     * Type of inducement
     */
    public final void setType(InducementTypeWeb type) {
    	this.type = type;
    }

    /**
     * Type of inducement
     */
    public final InducementTypeWeb getType() {
    	return type;
    }

    private InducementTypeWeb type;

    /**
     * Role to assign (optional) - Applies to all accessRole-customizable types (e.g. AdminIdp)
     */
    public final void setAccessRole(ProvisionAccessRoleTypeWeb accessRole) {
    	this.accessRole = accessRole;
    }

    /**
     * Role to assign (optional) - Applies to all accessRole-customizable types (e.g. AdminIdp)
     */
    public final ProvisionAccessRoleTypeWeb getAccessRole() {
    	return accessRole;
    }

    /**
     * Optional; null when the role is not customized for this inducement.
     */
    private ProvisionAccessRoleTypeWeb accessRole;

    /**
     * ID of entity, on which applies (an inducement)
     */
    public final void setParentId(String parentId) {
    	this.parentId = parentId;
    }

    /**
     * ID of entity, on which applies (an inducement)
     */
    public final String getParentId() {
    	return parentId;
    }

    /**
     * parentId names the entity the inducement applies to; instanceId names the entity that holds
     * it. These are separate fields that may differ.
     */
    private String parentId;

    /**
     * Name of entity, on which applies (an inducement)
     */
    public final void setParentName(String parentName) {
    	this.parentName = parentName;
    }

    /**
     * Name of entity, on which applies (an inducement)
     */
    public final String getParentName() {
    	return parentName;
    }

    private String parentName;

    /**
     * ID of entity, which holds the inducement
     */
    public final void setInstanceId(String instanceId) {
    	this.instanceId = instanceId;
    }

    /**
     * ID of entity, which holds the inducement
     */
    public final String getInstanceId() {
    	return instanceId;
    }

    private String instanceId;

    /**
     * Name of entity, which holds the inducement
     */
    public final void setInstanceName(String instanceName) {
    	this.instanceName = instanceName;
    }

    /**
     * Name of entity, which holds the inducement
     */
    public final String getInstanceName() {
    	return instanceName;
    }

    private String instanceName;

    /**
     * Product, which on is the inducement created
     */
    public final void setProduct(Product product) {
    	this.product = product;
    }

    /**
     * Product, which on is the inducement created
     */
    public final Product getProduct() {
    	return product;
    }

    private Product product;

    /**
     * String representation of this object.
     */
    @Override
    public String toString() {
        // Enums print by name, so type shows PROVISION rather than "Provision".
        return "InducementWeb [" + "id=" + id + ", type=" + type + ", accessRole=" + accessRole + ", parentId=" + parentId + ", parentName=" + parentName + ", instanceId=" + instanceId + ", instanceName=" + instanceName + ", product=" + product + "]";
    }

}
