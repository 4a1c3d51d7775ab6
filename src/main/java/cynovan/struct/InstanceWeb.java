/*
 * Describes one instance: numeric and string identifiers, a name, a Product, two version strings,
 * the owning organization, its own state, and a list of child records of this same type, so
 * instances can form a tree. Values come in through the ten-argument constructor or the final
 * setters, and the getters return them unchanged; unset fields stay null.
 */
package cynovan.struct;

import java.util.List;

public class InstanceWeb
{
	public InstanceWeb()
	{
	}

	/**
	 * Keeps the references it is given. Neither childs nor state is copied, so a list the caller
	 * built is shared with this object.
	 */
	public InstanceWeb(Integer id, String instanceId, String name, Product product, String version, String longVersion, Integer organizationId, String organizationName, List<InstanceWeb> childs, InstanceStateWeb state)
	{
		this.id = id;
		this.instanceId = instanceId;
		this.name = name;
		this.product = product;
		this.version = version;
		this.longVersion = longVersion;
		this.organizationId = organizationId;
		this.organizationName = organizationName;
		this.childs = childs;
		this.state = state;
	}

	private Integer id;
	private String instanceId;
	private String name;
	private Product product;
	private String version;
	private String longVersion;
	private Integer organizationId;
	private String organizationName;
	/**
	 * Children are of this same type, so each entry can carry its own childs list; how deep the
	 * nesting goes depends only on the data.
	 */
	private List<InstanceWeb> childs;
	private InstanceStateWeb state;
	
	public final void setId(Integer id)
	{
		this.id = id;
	}

	public final Integer getId()
	{
		return this.id;
	}

	public final void setInstanceId(String instanceId)
	{
		this.instanceId = instanceId;
	}

	public final String getInstanceId()
	{
		return this.instanceId;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return this.name;
	}

	public final void setProduct(Product product)
	{
		this.product = product;
	}

	public final Product getProduct()
	{
		return this.product;
	}

	public final void setVersion(String version)
	{
		this.version = version;
	}

	public final String getVersion()
	{
		return this.version;
	}

	public final void setLongVersion(String longVersion)
	{
		this.longVersion = longVersion;
	}

	public final String getLongVersion()
	{
		return this.longVersion;
	}

	public final void setOrganizationId(Integer organizationId)
	{
		this.organizationId = organizationId;
	}

	public final Integer getOrganizationId()
	{
		return this.organizationId;
	}

	public final void setOrganizationName(String organizationName)
	{
		this.organizationName = organizationName;
	}

	public final String getOrganizationName()
	{
		return this.organizationName;
	}

	public final void setChilds(List<InstanceWeb> childs)
	{
		this.childs = childs;
	}

	public final List<InstanceWeb> getChilds()
	{
		return this.childs;
	}

	public final void setState(InstanceStateWeb state)
	{
		this.state = state;
	}

	public final InstanceStateWeb getState()
	{
		return this.state;
	}

	/**
	 * Prints every field. The childs list prints each child with this same method and state uses
	 * InstanceStateWeb.toString, so the output grows with the whole subtree below this instance.
	 */
	public String toString()
	{
		return "InstanceWeb [id=" + id + ", instanceId=" + instanceId + ", name=" + name + ", product=" + product + ", version=" + version + ", longVersion=" + longVersion + ", organizationId=" + organizationId + ", organizationName=" + organizationName + ", childs=" + childs + ", state=" + state + "]";
	}
}
