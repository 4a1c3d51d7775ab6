/*
 * Wraps the remote OrganizationManager methods, following the same request shape as Organization
 * under its own method names. Each call posts its non-null arguments as a JsonObject through the
 * shared Client, under a name such as OrganizationManager.create. Only list and create read the
 * reply. They raise ParseException on an Error entry and otherwise bind the nested result to
 * ListResult or CreateResult. update, remove, leave, removeUser, inviteUser and
 * cancelUserInvitation discard the reply.
 */
package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import cynovan.struct.OrganizationWeb;

import java.util.Map;

public class OrganizationManager {
    private static final String URL_SCHEME = "http://{address}/app/json";
    /**
     * Gson is used for both encoding struct arguments and decoding replies.
     */
    private Gson gson = new Gson();
    private Client client;
    
    public OrganizationManager(Client client) {
        this.client = client;
    }
    
    /*
     * List of all organizations of caller.
     */
    public ListResult list() throws ParseException {
        return list(URL_SCHEME);
    }

    public ListResult list(String methodUrl) throws ParseException {
        // An empty request object, since list takes no arguments.
        JsonObject jo = new JsonObject();

        JsonObject jr = client.postJsonRequest("OrganizationManager.list", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        // Result holds JSON text. Parsing it into a Map and re-encoding its result entry lets Gson
        // bind it to the typed ListResult.
        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), ListResult.class);
    }
    
    /*
     * Creates new organization.
     */
    public CreateResult create(String name) throws ParseException {
        return create(name, URL_SCHEME);
    }

    public CreateResult create(String name, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        // A null name sends an empty object.
        if (name != null) {
            jo.addProperty("name", name);
        }

        JsonObject jr = client.postJsonRequest("OrganizationManager.create", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        // An id of 3 comes back through the Map as Double 3.0 and is still bound to Integer 3,
        // since Gson accepts whole-valued doubles for integer fields.
        return gson.fromJson(gson.toJson(result.get("result")), CreateResult.class);
    }
    
    /*
     * Updates organization properties.
     */
    public void update(OrganizationWeb organization) {
        update(organization, URL_SCHEME);
    }

    public void update(OrganizationWeb organization, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (organization != null) {
            // The struct is nested as a Gson tree; Gson's defaults leave its null fields out.
            jo.add("organization", gson.toJsonTree(organization));
        }

        client.postJsonRequest("OrganizationManager.update", jo);
    }
    
    /*
     * Deletes organization.
     */
    public void remove(Integer organizationId, String password) {
        remove(organizationId, password, URL_SCHEME);
    }

    public void remove(Integer organizationId, String password, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }
        // Unlike Organization.remove, this call takes a password, sent as a string property
        // alongside the id.
        if (password != null) {
            jo.addProperty("password", password);
        }

        // The reply is dropped, so any Error it holds does not reach the caller.
        client.postJsonRequest("OrganizationManager.remove", jo);
    }
    
    /*
     * Leaves organization.
     */
    public void leave(Integer organizationId) {
        leave(organizationId, URL_SCHEME);
    }

    public void leave(Integer organizationId, String methodUrl) {
        JsonObject jo = new JsonObject();
        // A null id omits the key and posts an empty object.
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }

        client.postJsonRequest("OrganizationManager.leave", jo);
    }
    
    /*
     * Removes user from organization.
     */
    public void removeUser(Integer userId, Integer organizationId) {
        removeUser(userId, organizationId, URL_SCHEME);
    }

    public void removeUser(Integer userId, Integer organizationId, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (userId != null) {
            // Each id is added only if non-null, so removeUser(null, 4) sends only organizationId
            // 4.
            jo.addProperty("userId", userId.intValue());
        }
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }

        client.postJsonRequest("OrganizationManager.removeUser", jo);
    }
    
    /*
     * Creates an invitation for a user to become a member of organization.
     */
    public void inviteUser(String email, Integer organizationId) {
        inviteUser(email, organizationId, URL_SCHEME);
    }

    public void inviteUser(String email, Integer organizationId, String methodUrl) {
        JsonObject jo = new JsonObject();
        // Both keys are optional; a null email omits that key.
        if (email != null) {
            jo.addProperty("email", email);
        }
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }

        client.postJsonRequest("OrganizationManager.inviteUser", jo);
    }
    
    /*
     * Cancels an invitation for a user to become a member of organization.
     */
    public void cancelUserInvitation(Integer organizationId, String invitedUserEmail) {
        cancelUserInvitation(organizationId, invitedUserEmail, URL_SCHEME);
    }

    public void cancelUserInvitation(Integer organizationId, String invitedUserEmail, String methodUrl) {
        JsonObject jo = new JsonObject();
        // The keys are named, so the Java parameter order here can differ from inviteUser without
        // changing the request.
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }
        if (invitedUserEmail != null) {
            jo.addProperty("invitedUserEmail", invitedUserEmail);
        }

        client.postJsonRequest("OrganizationManager.cancelUserInvitation", jo);
    }

    /**
     * Bound from the create reply's organizationId key.
     */
    public static class CreateResult {

        private Integer organizationId;

        public final void setOrganizationId(Integer organizationId) {
            this.organizationId = organizationId;
        }

        public final Integer getOrganizationId() {
            return this.organizationId;
        }

    }

    /**
     * Gson fills list by field name from the decoded result; a missing key leaves it null.
     */
    public static class ListResult {

        private java.util.List<OrganizationWeb> list;

        public final void setList(java.util.List<OrganizationWeb> list) {
            this.list = list;
        }

        public final java.util.List<OrganizationWeb> getList() {
            return this.list;
        }

    }

}
