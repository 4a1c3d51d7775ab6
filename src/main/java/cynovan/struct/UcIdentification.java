/*
 * Groups an instance id, a domain name and a pairing hash as three strings that the class stores
 * and returns unchanged, with no format check.
 */
package cynovan.struct;

public class UcIdentification{

	private String instanceId;
	private String domainName;
	private String pairingHash;

	public UcIdentification(){
	}
	
	public UcIdentification(String instanceId, String domainName, String pairingHash){
		this.instanceId =instanceId;
		this.domainName =domainName;
		this.pairingHash =pairingHash;
	}
	
	//Instance id
	public final void setInstanceId(String instanceId){
		this.instanceId =instanceId;
	}

	public final String getInstanceId(){
		return instanceId;
	}

	//domain name
	public final void setDomainName(String domainName){
		this.domainName =domainName;
	}

	public final String getDomainName(){
		return domainName;
	}

	//Pairing hash
	public final void setPairingHash(String pairingHash){
		this.pairingHash =pairingHash;
	}

	public final String getPairingHash(){
		return pairingHash;
	}

	@Override
	public String toString(){
		// Prints all three fields including pairingHash, so the full hash appears wherever this
		// string is written.
		return "UcIdentification [instanceId="+instanceId+", domainName="+domainName+", pairingHash="+pairingHash+"]";
	}
	
}
