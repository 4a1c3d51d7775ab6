package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import cynovan.struct.SharedGroup;
import cynovan.struct.UrlEntryWeb;

import java.util.List;
import java.util.Map;

/**
 * Class to export SharedUrlGroup methods.
 */
public class SharedUrlGroup {
  /** Url scheme, may be used in custom request implementation. */
  private static final String URL_SCHEME = "http://{address}/app/json";

  /**
   * One Gson instance encodes every request body and decodes every reply. Gson binds by field
   * name, so renaming a field in a result class or struct changes the JSON key it reads or writes.
   */
  private Gson gson = new Gson();

  private Client client;

  public SharedUrlGroup(Client client) {
    this.client = client;
  }

  /**
   * Returns entries from all public groups.
   *
   * @param organizationId optional, if it is not specified, all entries are returned
   */
  public ListAllResult listAll(Integer organizationId) throws ParseException {
    return listAll(organizationId, URL_SCHEME);
  }

  /**
   * Returns entries from all public groups.
   *
   * @param organizationId optional, if it is not specified, all entries are returned
   */
  public ListAllResult listAll(Integer organizationId, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    // A null argument leaves the key out of the body instead of sending JSON null, so the server
    // sees the parameter as absent.
    if (organizationId != null) jo.addProperty("organizationId", organizationId);
    JsonObject response = client.postJsonRequest("SharedUrlGroup.listAll", jo);
    // Error is checked before Result is touched, so a failed reply is read no further. Its value
    // must be a JSON primitive, because getAsString on an object, array or JSON null throws.
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    // The Result member is itself a JSON string, so it is parsed a second time into an untyped
    // Map. Numbers in that Map become Double before being rebound to typed fields.
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    // Only the inner "result" value is re-serialized and bound. For a Result of
    // "{\"result\":{\"list\":[]}}" this yields {"list":[]} and a ListAllResult with an empty list.
    // If the key is missing, toJson gives "null" and the method returns null instead of throwing.
    return gson.fromJson(gson.toJson(result.get("result")), ListAllResult.class);
  }

  /**
   * Returns entries from a public group.
   *
   * @param groupId optional, if it is not specified, default group is used
   * @param organizationId optional, if it is not specified, all entries are returned
   */
  public ListResult list(String groupId, Integer organizationId) throws ParseException {
    return list(groupId, organizationId, URL_SCHEME);
  }

  /**
   * Returns entries from a public group.
   *
   * @param groupId optional, if it is not specified, default group is used
   * @param organizationId optional, if it is not specified, all entries are returned
   */
  public ListResult list(String groupId, Integer organizationId, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    if (groupId != null) jo.addProperty("groupId", groupId);
    if (organizationId != null) jo.addProperty("organizationId", organizationId);
    JsonObject response = client.postJsonRequest("SharedUrlGroup.list", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    // A reply carrying neither Error nor Result fails here with a NullPointerException rather than
    // a ParseException.
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), ListResult.class);
  }

  /**
   * Creates new entry in a public group.
   *
   * @param sharedUrlEntry new entry properties
   * @param organizationId optional
   */
  public CreateResult create(UrlEntryWeb sharedUrlEntry, Integer organizationId) throws ParseException {
    return create(sharedUrlEntry, organizationId, URL_SCHEME);
  }

  /**
   * Creates new entry in a public group.
   *
   * @param sharedUrlEntry new entry properties
   * @param organizationId optional
   */
  public CreateResult create(UrlEntryWeb sharedUrlEntry, Integer organizationId, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    // The entry is added as a JSON tree, so it nests as an object under sharedUrlEntry rather than
    // as a quoted string.
    if (sharedUrlEntry != null) jo.add("sharedUrlEntry", gson.toJsonTree(sharedUrlEntry));
    if (organizationId != null) jo.addProperty("organizationId", organizationId);
    JsonObject response = client.postJsonRequest("SharedUrlGroup.create", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), CreateResult.class);
  }

  /**
   * Updates an entry in a public group.
   *
   * @param sharedUrlEntry the entry with updated properties
   */
  public UpdateResult update(UrlEntryWeb sharedUrlEntry) throws ParseException {
    return update(sharedUrlEntry, URL_SCHEME);
  }

  /**
   * Updates an entry in a public group.
   *
   * @param sharedUrlEntry the entry with updated properties
   */
  public UpdateResult update(UrlEntryWeb sharedUrlEntry, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    if (sharedUrlEntry != null) jo.add("sharedUrlEntry", gson.toJsonTree(sharedUrlEntry));
    JsonObject response = client.postJsonRequest("SharedUrlGroup.update", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), UpdateResult.class);
  }

  /**
   * Removes an entry from a public group.
   *
   * @param sharedUrlEntryId ID of the entry to be removed
   */
  public void remove(String sharedUrlEntryId) {
    remove(sharedUrlEntryId, URL_SCHEME);
  }

  /**
   * Removes an entry from a public group.
   *
   * @param sharedUrlEntryId ID of the entry to be removed
   */
  public void remove(String sharedUrlEntryId, String methodUrl) {
    JsonObject jo = new JsonObject();
    if (sharedUrlEntryId != null) jo.addProperty("sharedUrlEntryId", sharedUrlEntryId);
    // The reply is not read, so an Error sent back by the server raises no exception and the
    // caller gets no confirmation.
    client.postJsonRequest("SharedUrlGroup.remove", jo);
  }

  /**
   * Creates a new public group.
   *
   * @param groupName group name
   * @param organizationId optional
   */
  public CreateGroupResult createGroup(String groupName, Integer organizationId) throws ParseException {
    return createGroup(groupName, organizationId, URL_SCHEME);
  }

  /**
   * Creates a new public group.
   *
   * @param groupName group name
   * @param organizationId optional
   */
  public CreateGroupResult createGroup(String groupName, Integer organizationId, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    if (groupName != null) jo.addProperty("groupName", groupName);
    if (organizationId != null) jo.addProperty("organizationId", organizationId);
    JsonObject response = client.postJsonRequest("SharedUrlGroup.createGroup", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), CreateGroupResult.class);
  }

  /**
   * Removes a public group.
   *
   * @param groupId ID of the public group
   * @param organizationId optional, entries in all domains are removed if it is not specified and user has necessary rights
   */
  public void removeGroup(String groupId, Integer organizationId) {
    removeGroup(groupId, organizationId, URL_SCHEME);
  }

  /**
   * Removes a public group.
   *
   * @param groupId ID of the public group
   * @param organizationId optional, entries in all domains are removed if it is not specified and user has necessary rights
   */
  public void removeGroup(String groupId, Integer organizationId, String methodUrl) {
    JsonObject jo = new JsonObject();
    if (groupId != null) jo.addProperty("groupId", groupId);
    if (organizationId != null) jo.addProperty("organizationId", organizationId);
    // As in remove, the reply is discarded, and the method returns normally whatever the server
    // answers.
    client.postJsonRequest("SharedUrlGroup.removeGroup", jo);
  }

  /**
   * Returns list of all public groups.
   *
   * @param organizationId optional, all entries in all domains are returned if it is not specified and user has necessary rights
   */
  public ListGroupsResult listGroups(Integer organizationId) throws ParseException {
    return listGroups(organizationId, URL_SCHEME);
  }

  /**
   * Returns list of all public groups.
   *
   * @param organizationId optional, all entries in all domains are returned if it is not specified and user has necessary rights
   */
  public ListGroupsResult listGroups(Integer organizationId, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    if (organizationId != null) jo.addProperty("organizationId", organizationId);
    JsonObject response = client.postJsonRequest("SharedUrlGroup.listGroups", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), ListGroupsResult.class);
  }

  /**
   * Returns list of all public groups which instance groupId is not stored in instanceId.
   *
   * @param instanceId ID of the instance/connector/service
   */
  public ListNonSharedGroupsResult listNonSharedGroups(String instanceId) throws ParseException {
    return listNonSharedGroups(instanceId, URL_SCHEME);
  }

  /**
   * Returns list of all public groups which instance groupId is not stored in instanceId.
   *
   * @param instanceId ID of the instance/connector/service
   */
  public ListNonSharedGroupsResult listNonSharedGroups(String instanceId, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    if (instanceId != null) jo.addProperty("instanceId", instanceId);
    JsonObject response = client.postJsonRequest("SharedUrlGroup.listNonSharedGroups", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), ListNonSharedGroupsResult.class);
  }

  /**
   * Stores IDs of public groups for the given instance.
   *
   * @param groupIdList list of the IDs of groups to store
   * @param instanceId ID of the instance/connector/service
   */
  public void importGroups(List<String> groupIdList, String instanceId) {
    importGroups(groupIdList, instanceId, URL_SCHEME);
  }

  /**
   * Stores IDs of public groups for the given instance.
   *
   * @param groupIdList list of the IDs of groups to store
   * @param instanceId ID of the instance/connector/service
   */
  public void importGroups(List<String> groupIdList, String instanceId, String methodUrl) {
    JsonObject jo = new JsonObject();
    // An empty list is sent as [], which the server receives differently from null, where the key
    // is omitted entirely.
    if (groupIdList != null) jo.add("groupIdList", gson.toJsonTree(groupIdList));
    if (instanceId != null) jo.addProperty("instanceId", instanceId);
    // The reply is discarded here as well, so import failures do not surface to the caller.
    client.postJsonRequest("SharedUrlGroup.importGroups", jo);
  }

  /**
   * Result of the ListAll method.
   */
  public static class ListAllResult {
    /**
     * Filled from the "list" key of the inner result. It stays null when that key is absent, so
     * callers must check before iterating.
     */
    private List<UrlEntryWeb> list;

    public final void setList(List<UrlEntryWeb> list) {
      this.list = list;
    }

    public final List<UrlEntryWeb> getList() {
      return list;
    }
  }

  /**
   * Result of the List method.
   */
  public static class ListResult {
    private List<UrlEntryWeb> list;

    public final void setList(List<UrlEntryWeb> list) {
      this.list = list;
    }

    public final List<UrlEntryWeb> getList() {
      return list;
    }
  }

  /**
   * Result of the Create method.
   */
  public static class CreateResult {
    /**
     * Filled from the "entry" key; null when the reply has none.
     */
    private UrlEntryWeb entry;

    public final void setEntry(UrlEntryWeb entry) {
      this.entry = entry;
    }

    public final UrlEntryWeb getEntry() {
      return entry;
    }
  }

  /**
   * Result of the Update method.
   */
  public static class UpdateResult {
    private UrlEntryWeb entry;

    public final void setEntry(UrlEntryWeb entry) {
      this.entry = entry;
    }

    public final UrlEntryWeb getEntry() {
      return entry;
    }
  }

  /**
   * Result of the CreateGroup method.
   */
  public static class CreateGroupResult {
    /**
     * Filled from the "id" key of the inner result; null when the reply omits it.
     */
    private String id;

    public final void setId(String id) {
      this.id = id;
    }

    public final String getId() {
      return id;
    }
  }

  /**
   * Result of the ListGroups method.
   */
  public static class ListGroupsResult {
    /**
     * Filled from the "groups" key; null rather than empty when the key is absent.
     */
    private List<SharedGroup> groups;

    public final void setGroups(List<SharedGroup> groups) {
      this.groups = groups;
    }

    public final List<SharedGroup> getGroups() {
      return groups;
    }
  }

  /**
   * Result of the ListNonSharedGroups method.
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
}
