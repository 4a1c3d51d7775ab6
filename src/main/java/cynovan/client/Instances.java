/*
 * Wraps the remote Instances methods: listing, updating, removing, joining and registering
 * instances and boxes, delegating domains and reading provisioning errors. Each pair of overloads
 * ends in one request. Non-null arguments go into a JsonObject, struct arguments as Gson trees,
 * and the object is posted through the shared Client under a name such as Instances.findBox. Only
 * list, findBox and getProvisioningErrors read the reply: they raise ParseException when it
 * carries Error and otherwise unpack the nested result into a static result class. Every other
 * call discards the reply, so it reports neither data nor server errors.
 */
package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import cynovan.struct.ApplianceActivationSettings;
import cynovan.struct.BoxDetail;
import cynovan.struct.InstanceWeb;
import cynovan.struct.LicenseDetail;
import cynovan.struct.MyDorriniaIdentification;
import cynovan.struct.UcIdentification;

import java.util.Map;

public class Instances {
    private static final String URL_SCHEME = "http://{address}/app/json";
    /**
     * One Gson per wrapper, used both to encode struct arguments and to decode replies.
     */
    private Gson gson = new Gson();
    private Client client;
    
    public Instances(Client client) {
        this.client = client;
    }
    
    /*
     * Returns all instances.
     */
    public ListResult list() throws ParseException {
        return list(URL_SCHEME);
    }

    public ListResult list(String methodUrl) throws ParseException {
        // list takes no arguments, so an empty object is posted.
        JsonObject jo = new JsonObject();

        JsonObject jr = client.postJsonRequest("Instances.list", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        // Result arrives as JSON text. Parsing it into a raw Map and re-serialising its result
        // entry lets Gson bind that inner value to ListResult, whose instanceList field must match
        // the key name.
        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), ListResult.class);
    }
    
    /*
     * Updates properties of instance.
     */
    public void update(InstanceWeb instance) {
        update(instance, URL_SCHEME);
    }

    public void update(InstanceWeb instance, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (instance != null) {
            // toJsonTree serialises the struct's fields into a nested object under the instance
            // key, so the whole InstanceWeb travels with the request.
            jo.add("instance", gson.toJsonTree(instance));
        }

        // The reply is dropped; this method has no path for reporting a server Error.
        client.postJsonRequest("Instances.update", jo);
    }
    
    /*
     * Removes instance.
     */
    public void remove(InstanceWeb instance) {
        remove(instance, URL_SCHEME);
    }

    public void remove(InstanceWeb instance, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (instance != null) {
            jo.add("instance", gson.toJsonTree(instance));
        }

        client.postJsonRequest("Instances.remove", jo);
    }
    
    /*
     * Joins instance to caller’s MyDorrinia account.
     */
    public void join(String hash, MyDorriniaIdentification identification) {
        join(hash, identification, URL_SCHEME);
    }

    public void join(String hash, MyDorriniaIdentification identification, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (hash != null) {
            jo.addProperty("hash", hash);
        }
        if (identification != null) {
            jo.add("identification", gson.toJsonTree(identification));
        }

        // hash and identification are independent keys; passing null for either just omits it from
        // the request.
        client.postJsonRequest("Instances.join", jo);
    }
    
    /*
     * Joins instance given by UC identification to caller’s MyDorrinia account.
     */
    public void joinUc(MyDorriniaIdentification identification, UcIdentification uc) {
        joinUc(identification, uc, URL_SCHEME);
    }

    /**
     * Same shape as join, but the instance is named by a UC identification struct instead of a
     * hash.
     */
    public void joinUc(MyDorriniaIdentification identification, UcIdentification uc, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (identification != null) {
            jo.add("identification", gson.toJsonTree(identification));
        }
        if (uc != null) {
            jo.add("uc", gson.toJsonTree(uc));
        }

        client.postJsonRequest("Instances.joinUc", jo);
    }
    
    /*
     * Looks up a box by serial number and license.
     * Returns details about box/license.
     */
    public FindBoxResult findBox(String serialNumber, String license) throws ParseException {
        return findBox(serialNumber, license, URL_SCHEME);
    }

    /**
     * Both lookup keys are optional at this level; with both null, findBox posts an empty object.
     */
    public FindBoxResult findBox(String serialNumber, String license, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (serialNumber != null) {
            jo.addProperty("serialNumber", serialNumber);
        }
        if (license != null) {
            jo.addProperty("license", license);
        }

        JsonObject jr = client.postJsonRequest("Instances.findBox", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        // Uses the same two-step decode as list. For a result with boxDetail and licenseDetail
        // objects, both fields of FindBoxResult are filled; a missing key leaves its field null.
        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), FindBoxResult.class);
    }
    
    /*
     * Finishes registration of a box.
     */
    public void finishRegistration(String serialNumber, String license, MyDorriniaIdentification identification, LicenseDetail licenseDetail, ApplianceActivationSettings applianceSettings) {
        finishRegistration(serialNumber, license, identification, licenseDetail, applianceSettings, URL_SCHEME);
    }

    /**
     * Up to five keys are sent, each only when its argument is non-null; the three structs are
     * nested as Gson trees.
     */
    public void finishRegistration(String serialNumber, String license, MyDorriniaIdentification identification, LicenseDetail licenseDetail, ApplianceActivationSettings applianceSettings, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (serialNumber != null) {
            jo.addProperty("serialNumber", serialNumber);
        }
        if (license != null) {
            jo.addProperty("license", license);
        }
        if (identification != null) {
            jo.add("identification", gson.toJsonTree(identification));
        }
        if (licenseDetail != null) {
            jo.add("licenseDetail", gson.toJsonTree(licenseDetail));
        }
        if (applianceSettings != null) {
            jo.add("applianceSettings", gson.toJsonTree(applianceSettings));
        }

        client.postJsonRequest("Instances.finishRegistration", jo);
    }
    
    /*
     * Delegates domain to a different organization.
     */
    public void delegateDomain(String domainId, Integer targetOrganizationId) {
        delegateDomain(domainId, targetOrganizationId, URL_SCHEME);
    }

    public void delegateDomain(String domainId, Integer targetOrganizationId, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (domainId != null) {
            jo.addProperty("domainId", domainId);
        }
        if (targetOrganizationId != null) {
            // intValue unboxes the Integer only after the null check, which keeps a null id from
            // throwing here.
            jo.addProperty("targetOrganizationId", targetOrganizationId.intValue());
        }

        client.postJsonRequest("Instances.delegateDomain", jo);
    }
    
    /*
     * Force updating of shared definitions.
     */
    public void synchronizeSharedDefinitions(String instanceId) {
        synchronizeSharedDefinitions(instanceId, URL_SCHEME);
    }

    /**
     * Only instanceId is sent; the definitions themselves are not part of the request.
     */
    public void synchronizeSharedDefinitions(String instanceId, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (instanceId != null) {
            jo.addProperty("instanceId", instanceId);
        }

        client.postJsonRequest("Instances.synchronizeSharedDefinitions", jo);
    }
    
    /*
     * Returns list of provisioning errors for given system.
     */
    public GetProvisioningErrorsResult getProvisioningErrors(String systemId) throws ParseException {
        return getProvisioningErrors(systemId, URL_SCHEME);
    }

    public GetProvisioningErrorsResult getProvisioningErrors(String systemId, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (systemId != null) {
            jo.addProperty("systemId", systemId);
        }

        JsonObject jr = client.postJsonRequest("Instances.getProvisioningErrors", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        // errors is read as a list of strings. A result that lacks an errors key yields a null
        // list, not an empty one.
        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), GetProvisioningErrorsResult.class);
    }

    /**
     * Holder bound by Gson to the decoded result. Gson writes the errors field directly, so the
     * setter plays no part in decoding.
     */
    public static class GetProvisioningErrorsResult {

        private java.util.List<String> errors;

        public final void setErrors(java.util.List<String> errors) {
            this.errors = errors;
        }

        public final java.util.List<String> getErrors() {
            return this.errors;
        }

    }

    /**
     * Two independent fields mapped from the result keys boxDetail and licenseDetail; either stays
     * null if the reply omits it.
     */
    public static class FindBoxResult {

        private BoxDetail boxDetail;

        public final void setBoxDetail(BoxDetail boxDetail) {
            this.boxDetail = boxDetail;
        }

        public final BoxDetail getBoxDetail() {
            return this.boxDetail;
        }

        private LicenseDetail licenseDetail;

        public final void setLicenseDetail(LicenseDetail licenseDetail) {
            this.licenseDetail = licenseDetail;
        }

        public final LicenseDetail getLicenseDetail() {
            return this.licenseDetail;
        }

    }

    /**
     * The field name instanceList is the JSON key Gson looks for in the decoded result.
     */
    public static class ListResult {

        private java.util.List<InstanceWeb> instanceList;

        public final void setInstanceList(java.util.List<InstanceWeb> instanceList) {
            this.instanceList = instanceList;
        }

        public final java.util.List<InstanceWeb> getInstanceList() {
            return this.instanceList;
        }

    }

}
