/*
 * Holds one notification: a type string, a value string, an integer code and the Product it refers
 * to. InstanceStateWeb keeps a list of these.
 */
package cynovan.struct;

public class NotificationWeb
{
	public NotificationWeb()
	{
	}

	public NotificationWeb(String type, String value, Integer code, Product product)
	{
		this.type = type;
		this.value = value;
		this.code = code;
		this.product = product;
	}

	/**
	 * type is a free string rather than an enum, so any text is accepted and kept as given.
	 */
	private String type;
	private String value;
	private Integer code;
	private Product product;
	
	public final void setType(String type)
	{
		this.type = type;
	}

	public final String getType()
	{
		return this.type;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	public final String getValue()
	{
		return this.value;
	}

	public final void setCode(Integer code)
	{
		this.code = code;
	}

	public final Integer getCode()
	{
		return this.code;
	}

	public final void setProduct(Product product)
	{
		this.product = product;
	}

	public final Product getProduct()
	{
		return this.product;
	}

	/**
	 * product prints as the constant name.
	 */
	public String toString()
	{
		return "NotificationWeb [type=" + type + ", value=" + value + ", code=" + code + ", product=" + product + "]";
	}
}
