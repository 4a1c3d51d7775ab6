/*
 * Wraps the remote Organization methods: listing and creating organizations, updating, removing
 * and leaving them, managing members and invitations, and reading the caller's role. Every method
 * posts a JsonObject built from its non-null arguments through the shared Client, under a name
 * such as Organization.listUsers. list, create, listUsers and getOrganizationRole check the reply
 * for Error and raise ParseException with its text. Otherwise they bind the nested result to a
 * static result class. The remaining calls ignore the reply entirely.
 */
package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import cynovan.struct.OrganizationWeb;
import cynovan.struct.UserInfo;

import java.util.Map;

public class Organization {
    private static final String URL_SCHEME = "http://{address}/app/json";
    /**
     * Per-instance Gson shared by request encoding and reply decoding; it holds no per-call state.
     */
    private Gson gson = new Gson();
    private Client client;
    
    public Organization(Client client) {
        this.client = client;
    }
    
    /*
     * List of all organizations of caller.
     */
    public ListResult list() throws ParseException {
        return list(URL_SCHEME);
    }

    public ListResult list(String methodUrl) throws ParseException {
        // No parameters, so the request body is an empty object.
        JsonObject jo = new JsonObject();

        JsonObject jr = client.postJsonRequest("Organization.list", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        // Result is JSON text parsed into a Map. Its result entry is then re-encoded and bound to
        // ListResult through the list key.
        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), ListResult.class);
    }
    
    /*
     * Creates new organization.
     */
    public CreateResult create(String name) throws ParseException {
        return create(name, URL_SCHEME);
    }

    /**
     * A null name omits the key, so the request is an empty object rather than one holding a null
     * name.
     */
    public CreateResult create(String name, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (name != null) {
            jo.addProperty("name", name);
        }

        JsonObject jr = client.postJsonRequest("Organization.create", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        // Gson reads numbers in a raw Map as Double, so an id of 12 becomes 12.0 after
        // re-encoding. Gson still binds 12.0 to the Integer organizationId because the value is
        // whole; 12.5 would raise JsonSyntaxException.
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
            // The OrganizationWeb is nested as a Gson tree under the organization key. With Gson's
            // default settings its null fields are dropped, so unset properties are absent rather
            // than sent as null.
            jo.add("organization", gson.toJsonTree(organization));
        }

        // The reply is discarded; no result or Error reaches the caller.
        client.postJsonRequest("Organization.update", jo);
    }
    
    /*
     * Deletes organization.
     */
    public void remove(Integer organizationId) {
        remove(organizationId, URL_SCHEME);
    }

    public void remove(Integer organizationId, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (organizationId != null) {
            // The null check before intValue avoids unboxing a null; a null id sends an empty
            // object.
            jo.addProperty("organizationId", organizationId.intValue());
        }

        client.postJsonRequest("Organization.remove", jo);
    }
    
    /*
     * Leaves organization.
     */
    public void leave(Integer organizationId) {
        leave(organizationId, URL_SCHEME);
    }

    public void leave(Integer organizationId, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }

        client.postJsonRequest("Organization.leave", jo);
    }
    
    /*
     * Removes user from organization.
     */
    public void removeUser(Integer userId, Integer organizationId) {
        removeUser(userId, organizationId, URL_SCHEME);
    }

    public void removeUser(Integer userId, Integer organizationId, String methodUrl) {
        JsonObject jo = new JsonObject();
        // Each id is added only when given, so removeUser(5, null) sends just userId 5.
        if (userId != null) {
            jo.addProperty("userId", userId.intValue());
        }
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }

        client.postJsonRequest("Organization.removeUser", jo);
    }
    
    /*
     * List of all organization users.
     */
    public ListUsersResult listUsers(Integer organizationId) throws ParseException {
        return listUsers(organizationId, URL_SCHEME);
    }

    public ListUsersResult listUsers(Integer organizationId, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }

        JsonObject jr = client.postJsonRequest("Organization.listUsers", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        // Binds the users list of UserInfo; an absent users key leaves getUsers returning null.
        return gson.fromJson(gson.toJson(result.get("result")), ListUsersResult.class);
    }
    
    /*
     * Creates an invitation for a user to become a member of organization.
     */
    public void inviteUser(String email, Integer organizationId) {
        inviteUser(email, organizationId, URL_SCHEME);
    }

    public void inviteUser(String email, Integer organizationId, String methodUrl) {
        JsonObject jo = new JsonObject();
        // email is sent as given, with no format check on this side.
        if (email != null) {
            jo.addProperty("email", email);
        }
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }

        client.postJsonRequest("Organization.inviteUser", jo);
    }
    
    /*
     * Cancels an invitation for a user to become a member of organization.
     */
    public void cancelUserInvitation(Integer organizationId, String invitedUserEmail) {
        cancelUserInvitation(organizationId, invitedUserEmail, URL_SCHEME);
    }

    /**
     * organizationId comes first here, unlike inviteUser. The JSON keys are named, so the order
     * only matters to Java callers.
     */
    public void cancelUserInvitation(Integer organizationId, String invitedUserEmail, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }
        if (invitedUserEmail != null) {
            jo.addProperty("invitedUserEmail", invitedUserEmail);
        }

        client.postJsonRequest("Organization.cancelUserInvitation", jo);
    }
    
    /*
     * Function returns organizations role of caller.
     */
    public GetOrganizationRoleResult getOrganizationRole(Integer organizationId) throws ParseException {
        return getOrganizationRole(organizationId, URL_SCHEME);
    }

    public GetOrganizationRoleResult getOrganizationRole(Integer organizationId, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId.intValue());
        }

        JsonObject jr = client.postJsonRequest("Organization.getOrganizationRole", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        // The result's organizationRole is bound to a Boolean. A missing key leaves it null, and
        // isOrganizationRole returns that null as is, so unboxing it to boolean would throw.
        return gson.fromJson(gson.toJson(result.get("result")), GetOrganizationRoleResult.class);
    }

    public static class GetOrganizationRoleResult {

        private Boolean organizationRole;

        public final void setOrganizationRole(Boolean organizationRole) {
            this.organizationRole = organizationRole;
        }

        public final Boolean isOrganizationRole() {
            return this.organizationRole;
        }

    }

    /**
     * Gson fills users by field name; the setter serves callers only.
     */
    public static class ListUsersResult {

        private java.util.List<UserInfo> users;

        public final void setUsers(java.util.List<UserInfo> users) {
            this.users = users;
        }

        public final java.util.List<UserInfo> getUsers() {
            return this.users;
        }

    }

    /**
     * Carries the id of the new organization from the create reply.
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
