/*
 * Wraps the remote RoleManager methods that list, create, update and remove an organization's
 * roles. Each call posts its non-null arguments as a JsonObject through the shared Client, under a
 * name such as RoleManager.create. list and create raise ParseException when the reply has Error
 * and otherwise bind its nested result to ListResult or CreateResult. update and remove discard
 * the reply. The same RoleInfo struct is sent by create and update and returned by list.
 */
package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import cynovan.struct.RoleInfo;

import java.util.Map;

public class RoleManager {
    private static final String URL_SCHEME = "http://{address}/app/json";
    private Gson gson = new Gson();
    private Client client;
    
    public RoleManager(Client client) {
        this.client = client;
    }
    
    /*
     * List of all roles defined in organization.
     */
    public ListResult list(Integer organizationId) throws ParseException {
        return list(organizationId, URL_SCHEME);
    }

    public ListResult list(Integer organizationId, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        // A null organizationId omits the key and sends an empty object.
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }

        JsonObject jr = client.postJsonRequest("RoleManager.list", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        // Result is parsed from JSON text into a Map. Its result entry is re-encoded and bound to
        // ListResult, whose list field matches the key.
        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), ListResult.class);
    }
    
    /*
     * Creates a new role.
     */
    public CreateResult create(RoleInfo roleInfo) throws ParseException {
        return create(roleInfo, URL_SCHEME);
    }

    public CreateResult create(RoleInfo roleInfo, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (roleInfo != null) {
            // roleInfo is nested as a Gson tree; Gson's defaults skip its null fields.
            jo.add("roleInfo", gson.toJsonTree(roleInfo));
        }

        JsonObject jr = client.postJsonRequest("RoleManager.create", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        // A new id of 9 passes through the Map as Double 9.0 and is bound back to Integer 9 in
        // CreateResult.
        return gson.fromJson(gson.toJson(result.get("result")), CreateResult.class);
    }
    
    /*
     * Updates properties of existing role.
     */
    public void update(RoleInfo roleInfo) {
        update(roleInfo, URL_SCHEME);
    }

    public void update(RoleInfo roleInfo, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (roleInfo != null) {
            jo.add("roleInfo", gson.toJsonTree(roleInfo));
        }

        // The reply is discarded, so nothing is returned or raised.
        client.postJsonRequest("RoleManager.update", jo);
    }
    
    /*
     * Removes role.
     */
    public void remove(Integer roleId, Integer organizationId) {
        remove(roleId, organizationId, URL_SCHEME);
    }

    public void remove(Integer roleId, Integer organizationId, String methodUrl) {
        JsonObject jo = new JsonObject();
        // roleId and organizationId are each optional; with both null, an empty object is posted.
        if (roleId != null) {
            jo.addProperty("roleId", roleId.intValue());
        }
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }

        client.postJsonRequest("RoleManager.remove", jo);
    }

    public static class CreateResult {

        private Integer roleId;

        public final void setRoleId(Integer roleId) {
            this.roleId = roleId;
        }

        public final Integer getRoleId() {
            return this.roleId;
        }

    }

    public static class ListResult {

        private java.util.List<RoleInfo> list;

        public final void setList(java.util.List<RoleInfo> list) {
            this.list = list;
        }

        public final java.util.List<RoleInfo> getList() {
            return this.list;
        }

    }

}
