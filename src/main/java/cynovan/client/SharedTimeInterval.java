/*
 * Wraps the remote SharedTimeInterval methods as typed Java calls on a shared Client, using the
 * same pattern as the IP address group wrapper but with TimeRangeWeb entries. Every short overload
 * forwards to a full overload that takes an added methodUrl, passing URL_SCHEME. The full overload
 * adds only its non-null arguments to a JsonObject and posts it under the matching method name.
 * Replies with an Error member become ParseException. Otherwise the Result string is parsed, and
 * its result field is bound to a per-method static result class, except for remove, removeGroup
 * and importGroups, which return nothing.
 */
package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import cynovan.struct.SharedGroup;
import cynovan.struct.TimeRangeWeb;

import java.util.List;
import java.util.Map;

public class SharedTimeInterval {

    /**
     * Default passed as methodUrl by each short overload.
     */
    private static final String URL_SCHEME = "http://{address}/app/json";
    /**
     * Shared by request building and by the two parse passes of every reply.
     */
    private Gson gson = new Gson();
    /**
     * Transport for every call, assigned once in the constructor, so it must be non-null before
     * any method runs.
     */
    private Client client;

    public SharedTimeInterval(Client client) {
        this.client = client;
    }

    /**
     * Gson binds list by field name from the list member of the decoded result object.
     */
    public static class ListAllResult {
        private List<TimeRangeWeb> list;
        public final void setList(List<TimeRangeWeb> list) {
            this.list = list;
        }
        public final List<TimeRangeWeb> getList() {
            return list;
        }
    }
    public ListAllResult listAll(
        Integer organizationId
        ) throws ParseException {

        return listAll(
            organizationId
        ,URL_SCHEME
        );
    }

    /**
     * The one-argument listAll delegates here with URL_SCHEME; organizationId is sent only when
     * non-null.
     */
    public ListAllResult listAll(
            Integer organizationId
            ,String methodUrl ) throws ParseException {

        JsonObject jo = new JsonObject();
        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        JsonObject response = client.postJsonRequest("SharedTimeInterval.listAll", jo);
        // Error is checked first, so no Result parsing happens on a failed call; the Error text
        // becomes the exception message.
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        // The Result member carries JSON text, not a nested object, so it is parsed into a Map
        // first; a reply with neither Error nor Result makes getAsString fail with a
        // NullPointerException.
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        // Re-serializes only the value under result: Result {"result":{"list":[]}} ends as a
        // ListAllResult whose list is empty, while a missing result key returns null.
        return gson.fromJson(gson.toJson(result.get("result")), ListAllResult.class);
    }
    /**
     * Result of SharedTimeInterval.list, with the same single list field as ListAllResult.
     */
    public static class ListResult {
        private List<TimeRangeWeb> list;
        public final void setList(List<TimeRangeWeb> list) {
            this.list = list;
        }
        public final List<TimeRangeWeb> getList() {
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

        // Null filters are dropped, so list(null, 3) posts {"organizationId":3}.
        JsonObject jo = new JsonObject();
        if(groupId != null) {
            jo.addProperty("groupId", groupId);
        }

        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        JsonObject response = client.postJsonRequest("SharedTimeInterval.list", jo);
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), ListResult.class);
    }
    /**
     * entry comes from the entry member of the result object and is null when that member is
     * absent.
     */
    public static class CreateResult {
        private TimeRangeWeb entry;
        public final void setEntry(TimeRangeWeb entry) {
            this.entry = entry;
        }
        public final TimeRangeWeb getEntry() {
            return entry;
        }
    }
    public CreateResult create(
        TimeRangeWeb sharedTimeInterval
        ,Integer organizationId
        ) throws ParseException {

        return create(
            sharedTimeInterval
        ,organizationId
        ,URL_SCHEME
        );
    }

    public CreateResult create(
            TimeRangeWeb sharedTimeInterval
            ,Integer organizationId
            ,String methodUrl ) throws ParseException {

        // The TimeRangeWeb is serialized with toJsonTree into a nested object under
        // sharedTimeInterval.
        JsonObject jo = new JsonObject();
        if(sharedTimeInterval != null) {
            jo.add("sharedTimeInterval", gson.toJsonTree(sharedTimeInterval));
        }

        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        JsonObject response = client.postJsonRequest("SharedTimeInterval.create", jo);
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), CreateResult.class);
    }
    /**
     * Holds the entry read from the update reply's entry member.
     */
    public static class UpdateResult {
        private TimeRangeWeb entry;
        public final void setEntry(TimeRangeWeb entry) {
            this.entry = entry;
        }
        public final TimeRangeWeb getEntry() {
            return entry;
        }
    }
    public UpdateResult update(
        TimeRangeWeb sharedTimeInterval
        ) throws ParseException {

        return update(
            sharedTimeInterval
        ,URL_SCHEME
        );
    }

    public UpdateResult update(
            TimeRangeWeb sharedTimeInterval
            ,String methodUrl ) throws ParseException {

        // update carries only the serialized interval; no organizationId is sent.
        JsonObject jo = new JsonObject();
        if(sharedTimeInterval != null) {
            jo.add("sharedTimeInterval", gson.toJsonTree(sharedTimeInterval));
        }

        JsonObject response = client.postJsonRequest("SharedTimeInterval.update", jo);
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), UpdateResult.class);
    }
    public void remove(
        String sharedTimeIntervalId
        )  {

        remove(
            sharedTimeIntervalId
        ,URL_SCHEME
        );
    }

    public void remove(
            String sharedTimeIntervalId
            ,String methodUrl )  {

        // A null id produces an empty request body.
        JsonObject jo = new JsonObject();
        if(sharedTimeIntervalId != null) {
            jo.addProperty("sharedTimeIntervalId", sharedTimeIntervalId);
        }

        // The reply is discarded, so this overload has no ParseException in its signature.
        client.postJsonRequest("SharedTimeInterval.remove", jo);
    }
    /**
     * The created group's identifier, kept as a String from the id member.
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

        JsonObject response = client.postJsonRequest("SharedTimeInterval.createGroup", jo);
        if(response.has("Error")) {
            throw new ParseException(response.get("Error").getAsString());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> result = (Map<String, Object>) gson.fromJson( response.get("Result").getAsString(), Map.class);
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

        // Same optional groupId and organizationId layout as list.
        JsonObject jo = new JsonObject();
        if(groupId != null) {
            jo.addProperty("groupId", groupId);
        }

        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        // Like remove, this returns without reading the reply.
        client.postJsonRequest("SharedTimeInterval.removeGroup", jo);
    }
    /**
     * Filled from a groups member, not list, of the result object.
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

        JsonObject jo = new JsonObject();
        if(organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }

        JsonObject response = client.postJsonRequest("SharedTimeInterval.listGroups", jo);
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

        // Keyed by instanceId rather than organizationId.
        JsonObject jo = new JsonObject();
        if(instanceId != null) {
            jo.addProperty("instanceId", instanceId);
        }

        JsonObject response = client.postJsonRequest("SharedTimeInterval.listNonSharedGroups", jo);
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

        // groupIdList becomes a JSON array; an empty list is sent as [], and null leaves the
        // member out.
        JsonObject jo = new JsonObject();
        if(groupIdList != null) {
            jo.add("groupIdList", gson.toJsonTree(groupIdList));
        }

        if(instanceId != null) {
            jo.addProperty("instanceId", instanceId);
        }

        // The import reply is not read, so nothing is returned or thrown from it here.
        client.postJsonRequest("SharedTimeInterval.importGroups", jo);
    }
}
