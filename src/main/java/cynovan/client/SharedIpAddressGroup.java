/*
 * Exposes the remote SharedIpAddressGroup methods as typed Java calls over one shared Client. Each
 * method has a short overload that forwards to a full overload with URL_SCHEME as the extra
 * methodUrl argument. The full overload builds a JsonObject from its non-null arguments and posts
 * it under the method name through client.postJsonRequest. Methods that return data decode the
 * reply in two steps into a small static result class, and an Error member in the reply becomes a
 * ParseException. The remove, removeGroup and importGroups calls post their request and return
 * nothing.
 */
package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import cynovan.struct.IpAddressEntryWeb;
import cynovan.struct.SharedGroup;

import java.util.List;
import java.util.Map;

public class SharedIpAddressGroup {

    /**
     * Default value that every short overload passes on as methodUrl to its full overload.
     */
    private static final String URL_SCHEME = "http://{address}/app/json";
    /**
     * One Gson instance is reused to serialize request arguments with toJsonTree and to decode
     * each reply.
     */
    private Gson gson = new Gson();
    /**
     * Set once by the constructor; every call goes through postJsonRequest on it, so it must be
     * non-null before any method runs.
     */
    private Client client;

    public SharedIpAddressGroup(Client client) {
        this.client = client;
    }

    /**
     * Shape of the listAll result: Gson fills the list field by name from the list member of the
     * decoded result object, writing the field directly rather than through the setter.
     */
    public static class ListAllResult {
        private List<IpAddressEntryWeb> list;
        public final void setList(List<IpAddressEntryWeb> list) {
            this.list = list;
        }
        public final List<IpAddressEntryWeb> getList() {
            return list;
        }
    }
    /**
     * Delegates with URL_SCHEME as methodUrl; the behaviour is the same as the full overload.
     */
    public ListAllResult listAll(
        Integer organizationId
        ) throws ParseException {

        return listAll(
            organizationId
        ,URL_SCHEME
        );
    }

    public ListAllResult listAll(
            Integer organizationId
            ,String methodUrl ) throws ParseException {

        // A null organizationId is left out of the body, so listAll(null) posts an empty object {}
        // instead of a JSON null.
        JsonObject jo = new JsonObject();
        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        JsonObject response = client.postJsonRequest("SharedIpAddressGroup.listAll", jo);
        // An Error member is checked before Result is read, so a failed call throws ParseException
        // with the server's text as its message.
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        // Result holds JSON as a string, so it is parsed again into a generic Map; if Result is
        // absent, response.get returns null and getAsString throws a NullPointerException. For
        // example, Result {"result":{"list":[]}} gives a Map whose result key holds {list=[]}.
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        // Only the inner result value is re-serialized and bound, turning {list=[]} into a
        // ListAllResult with an empty list. If result is missing, toJson(null) yields "null", and
        // the method returns null rather than an empty object.
        return gson.fromJson(gson.toJson(result.get("result")), ListAllResult.class);
    }
    /**
     * Bound from the result object of SharedIpAddressGroup.list; it has the same single list field
     * as ListAllResult.
     */
    public static class ListResult {
        private List<IpAddressEntryWeb> list;
        public final void setList(List<IpAddressEntryWeb> list) {
            this.list = list;
        }
        public final List<IpAddressEntryWeb> getList() {
            return list;
        }
    }
    public ListResult list(
        String groupId
        ,Integer organizationId
        ) throws ParseException {

        return list(
            groupId
        ,organizationId
        ,URL_SCHEME
        );
    }

    public ListResult list(
            String groupId
            ,Integer organizationId
            ,String methodUrl ) throws ParseException {

        // Either filter may be null and is then omitted; with both set the body reads
        // {"groupId":"g1","organizationId":7}.
        JsonObject jo = new JsonObject();
        if(groupId != null) {
            jo.addProperty("groupId", groupId);
        }

        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        JsonObject response = client.postJsonRequest("SharedIpAddressGroup.list", jo);
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        // Decoded the same two-step way as listAll, here into ListResult.
        return gson.fromJson(gson.toJson(result.get("result")), ListResult.class);
    }
    /**
     * entry is filled from the entry member of the result object, so a reply without that member
     * leaves getEntry() returning null.
     */
    public static class CreateResult {
        private IpAddressEntryWeb entry;
        public final void setEntry(IpAddressEntryWeb entry) {
            this.entry = entry;
        }
        public final IpAddressEntryWeb getEntry() {
            return entry;
        }
    }
    public CreateResult create(
        IpAddressEntryWeb sharedIpAddressEntry
        ,Integer organizationId
        ) throws ParseException {

        return create(
            sharedIpAddressEntry
        ,organizationId
        ,URL_SCHEME
        );
    }

    public CreateResult create(
            IpAddressEntryWeb sharedIpAddressEntry
            ,Integer organizationId
            ,String methodUrl ) throws ParseException {

        // The entry is sent as a nested JSON object under sharedIpAddressEntry, built from
        // IpAddressEntryWeb's fields by toJsonTree.
        JsonObject jo = new JsonObject();
        if(sharedIpAddressEntry != null) {
            jo.add("sharedIpAddressEntry", gson.toJsonTree(sharedIpAddressEntry));
        }

        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        JsonObject response = client.postJsonRequest("SharedIpAddressGroup.create", jo);
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), CreateResult.class);
    }
    /**
     * Holds the entry returned by update, read from the entry member of the result object.
     */
    public static class UpdateResult {
        private IpAddressEntryWeb entry;
        public final void setEntry(IpAddressEntryWeb entry) {
            this.entry = entry;
        }
        public final IpAddressEntryWeb getEntry() {
            return entry;
        }
    }
    public UpdateResult update(
        IpAddressEntryWeb sharedIpAddressEntry
        ) throws ParseException {

        return update(
            sharedIpAddressEntry
        ,URL_SCHEME
        );
    }

    public UpdateResult update(
            IpAddressEntryWeb sharedIpAddressEntry
            ,String methodUrl ) throws ParseException {

        // Unlike create, update sends no organizationId, only the serialized entry.
        JsonObject jo = new JsonObject();
        if(sharedIpAddressEntry != null) {
            jo.add("sharedIpAddressEntry", gson.toJsonTree(sharedIpAddressEntry));
        }

        JsonObject response = client.postJsonRequest("SharedIpAddressGroup.update", jo);
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), UpdateResult.class);
    }
    public void remove(
        String sharedIpAddressEntryId
        )  {

        remove(
            sharedIpAddressEntryId
        ,URL_SCHEME
        );
    }

    public void remove(
            String sharedIpAddressEntryId
            ,String methodUrl )  {

        // The id is sent as a JSON string; a null id leaves the body empty.
        JsonObject jo = new JsonObject();
        if(sharedIpAddressEntryId != null) {
            jo.addProperty("sharedIpAddressEntryId", sharedIpAddressEntryId);
        }

        // The reply is not read here, so unlike the returning methods this overload declares no
        // ParseException.
        client.postJsonRequest("SharedIpAddressGroup.remove", jo);
    }
    /**
     * Carries the new group's identifier as a String taken from the id member of the result
     * object.
     */
    public static class CreateGroupResult {
        private String id;
        public final void setId(String id) {
            this.id = id;
        }
        public final String getId() {
            return id;
        }
    }
    public CreateGroupResult createGroup(
        String groupName
        ,Integer organizationId
        ) throws ParseException {

        return createGroup(
            groupName
        ,organizationId
        ,URL_SCHEME
        );
    }

    public CreateGroupResult createGroup(
            String groupName
            ,Integer organizationId
            ,String methodUrl ) throws ParseException {

        // groupName and organizationId are each added only when non-null.
        JsonObject jo = new JsonObject();
        if(groupName != null) {
            jo.addProperty("groupName", groupName);
        }

        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        JsonObject response = client.postJsonRequest("SharedIpAddressGroup.createGroup", jo);
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        // Decoded into CreateGroupResult, whose only field is id.
        return gson.fromJson(gson.toJson(result.get("result")), CreateGroupResult.class);
    }
    public void removeGroup(
        String groupId
        ,Integer organizationId
        )  {

        removeGroup(
            groupId
        ,organizationId
        ,URL_SCHEME
        );
    }

    public void removeGroup(
            String groupId
            ,Integer organizationId
            ,String methodUrl )  {

        // Same body layout as list: groupId and organizationId, each skipped when null.
        JsonObject jo = new JsonObject();
        if(groupId != null) {
            jo.addProperty("groupId", groupId);
        }

        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        // Returns without reading the reply, as remove does.
        client.postJsonRequest("SharedIpAddressGroup.removeGroup", jo);
    }
    /**
     * Uses a groups field, not list, so it is filled only from a groups member of the result
     * object.
     */
    public static class ListGroupsResult {
        private List<SharedGroup> groups;
        public final void setGroups(List<SharedGroup> groups) {
            this.groups = groups;
        }
        public final List<SharedGroup> getGroups() {
            return groups;
        }
    }
    public ListGroupsResult listGroups(
        Integer organizationId
        ) throws ParseException {

        return listGroups(
            organizationId
        ,URL_SCHEME
        );
    }

    public ListGroupsResult listGroups(
            Integer organizationId
            ,String methodUrl ) throws ParseException {

        // Filters by organizationId only; a null value posts an empty object.
        JsonObject jo = new JsonObject();
        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        JsonObject response = client.postJsonRequest("SharedIpAddressGroup.listGroups", jo);
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), ListGroupsResult.class);
    }
    /**
     * Same groups shape as ListGroupsResult, bound from the listNonSharedGroups reply.
     */
    public static class ListNonSharedGroupsResult {
        private List<SharedGroup> groups;
        public final void setGroups(List<SharedGroup> groups) {
            this.groups = groups;
        }
        public final List<SharedGroup> getGroups() {
            return groups;
        }
    }
    public ListNonSharedGroupsResult listNonSharedGroups(
        String instanceId
        ) throws ParseException {

        return listNonSharedGroups(
            instanceId
        ,URL_SCHEME
        );
    }

    public ListNonSharedGroupsResult listNonSharedGroups(
            String instanceId
            ,String methodUrl ) throws ParseException {

        // Keyed by instanceId instead of organizationId, unlike the other listing calls.
        JsonObject jo = new JsonObject();
        if(instanceId != null) {
            jo.addProperty("instanceId", instanceId);
        }

        JsonObject response = client.postJsonRequest("SharedIpAddressGroup.listNonSharedGroups", jo);
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), ListNonSharedGroupsResult.class);
    }
    public void importGroups(
        List<String> groupIdList
        ,String instanceId
        )  {

        importGroups(
            groupIdList
        ,instanceId
        ,URL_SCHEME
        );
    }

    public void importGroups(
            List<String> groupIdList
            ,String instanceId
            ,String methodUrl )  {

        // groupIdList is sent as a JSON array, for example ["a","b"]; an empty list is still sent
        // as [], while null omits the member.
        JsonObject jo = new JsonObject();
        if(groupIdList != null) {
            jo.add("groupIdList", gson.toJsonTree(groupIdList));
        }

        if(instanceId != null) {
            jo.addProperty("instanceId", instanceId);
        }

        // The import reply is not read, so this method neither throws ParseException nor returns a
        // result.
        client.postJsonRequest("SharedIpAddressGroup.importGroups", jo);
    }
}
