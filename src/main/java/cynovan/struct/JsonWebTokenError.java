/*
 * Pairs an error code string with its description, as a separate type that shares no fields with
 * JsonWebToken.
 */
package cynovan.struct;

public class JsonWebTokenError
{
	public JsonWebTokenError()
	{
	}

	public JsonWebTokenError(String error, String error_description)
	{
		this.error = error;
		this.error_description = error_description;
	}

	/**
	 * Accessor names keep the underscore, which gives the bean properties error and
	 * error_description.
	 */
	private String error;
	private String error_description;
	
	public final void setError(String error)
	{
		this.error = error;
	}

	public final String getError()
	{
		return this.error;
	}

	public final void setError_description(String error_description)
	{
		this.error_description = error_description;
	}

	public final String getError_description()
	{
		return this.error_description;
	}

	public String toString()
	{
		return "JsonWebTokenError [error=" + error + ", error_description=" + error_description + "]";
	}
}
