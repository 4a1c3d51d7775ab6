/*
 * Holds a token response: a lifetime, an access token, a scope, a refresh token and a token type.
 * Values are set through the five-argument constructor or the setters and read back unchanged.
 */
package cynovan.struct;

public class JsonWebToken
{
	public JsonWebToken()
	{
	}

	public JsonWebToken(Integer expires_in, String access_token, String scope, String refresh_token, String token_type)
	{
		this.expires_in = expires_in;
		this.access_token = access_token;
		this.scope = scope;
		this.refresh_token = refresh_token;
		this.token_type = token_type;
	}

	/**
	 * Field and accessor names keep their underscores, so the bean property names are expires_in,
	 * access_token and so on, spelled exactly as the fields are. This Integer reads back as null
	 * when never set.
	 */
	private Integer expires_in;
	private String access_token;
	private String scope;
	private String refresh_token;
	private String token_type;
	
	public final void setExpires_in(Integer expires_in)
	{
		this.expires_in = expires_in;
	}

	public final Integer getExpires_in()
	{
		return this.expires_in;
	}

	public final void setAccess_token(String access_token)
	{
		this.access_token = access_token;
	}

	public final String getAccess_token()
	{
		return this.access_token;
	}

	public final void setScope(String scope)
	{
		this.scope = scope;
	}

	public final String getScope()
	{
		return this.scope;
	}

	public final void setRefresh_token(String refresh_token)
	{
		this.refresh_token = refresh_token;
	}

	public final String getRefresh_token()
	{
		return this.refresh_token;
	}

	public final void setToken_type(String token_type)
	{
		this.token_type = token_type;
	}

	public final String getToken_type()
	{
		return this.token_type;
	}

	/**
	 * Concatenates all five fields in declaration order; any null field prints as the word null.
	 */
	public String toString()
	{
		return "JsonWebToken [expires_in=" + expires_in + ", access_token=" + access_token + ", scope=" + scope + ", refresh_token=" + refresh_token + ", token_type=" + token_type + "]";
	}
}
