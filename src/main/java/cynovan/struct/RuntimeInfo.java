/*
 * Captures an address string, an up-time count and a connected flag. They are set together through
 * the constructor or one by one through the setters.
 */
package cynovan.struct;

public class RuntimeInfo
{
	public RuntimeInfo()
	{
	}

	public RuntimeInfo(String ipAddress, Integer upTime, Boolean connected)
	{
		this.ipAddress = ipAddress;
		this.upTime = upTime;
		this.connected = connected;
	}

	private String ipAddress;
	/**
	 * An Integer wrapper whose unit this class does not fix; it reads back as null when never set.
	 */
	private Integer upTime;
	private Boolean connected;
	
	public final void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public final String getIpAddress()
	{
		return this.ipAddress;
	}

	public final void setUpTime(Integer upTime)
	{
		this.upTime = upTime;
	}

	public final Integer getUpTime()
	{
		return this.upTime;
	}

	public final void setConnected(Boolean connected)
	{
		this.connected = connected;
	}

	public final Boolean isConnected()
	{
		return this.connected;
	}

	public String toString()
	{
		return "RuntimeInfo [ipAddress=" + ipAddress + ", upTime=" + upTime + ", connected=" + connected + "]";
	}
}
