/*
 * Wraps each User.* remote method of a JSON API as a Java call, all posted through one shared
 * Client. Each call builds a JsonObject holding only its non-null arguments and posts it under the
 * method name. Calls that return data throw ParseException when the reply has an Error member.
 * Otherwise they parse the Result member, which must be a JSON string, and rebind its inner result
 * value through Gson onto a small nested result class. Every call has a shorter overload that
 * forwards URL_SCHEME as its last argument.
 */
package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import cynovan.struct.PushNotificationProvider;
import cynovan.struct.UserDetail;
import cynovan.struct.UserInfo;
import cynovan.struct.UserLite;

import java.util.List;
import java.util.Map;

public class User {

    private static final String URL_SCHEME = "http://{address}/app/json";

    /**
     * The one connection every request in this class goes through; it is assigned only by the
     * constructor.
     */
    private Client client;
    /**
     * Serves both sides: toJsonTree for outgoing UserDetail values and the two-step decoding of
     * every reply.
     */
    private Gson gson = new Gson();

    public User(Client client) {
        this.client = client;
    }

    public ChangePasswordResult changePassword(String oldPassword, String newPassword) throws ParseException {
        return changePassword(oldPassword, newPassword, URL_SCHEME);
    }

    /**
     * Null arguments are left out of the request object, so the remote side sees the key as absent
     * rather than as JSON null.
     */
    public ChangePasswordResult changePassword(String oldPassword, String newPassword, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (oldPassword != null) {
            jo.addProperty("oldPassword", oldPassword);
        }
        if (newPassword != null) {
            jo.addProperty("newPassword", newPassword);
        }
        // The first argument is the remote method name; the reply is read only for the Error check
        // and the Result decoding below.
        JsonObject jr = client.postJsonRequest("User.changePassword", jo);
        // Any Error member ends the call with a ParseException carrying its text; getAsString
        // expects that value to be a JSON primitive such as a string.
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }
        // Result holds a JSON document encoded as a string, so it is parsed a second time; if the
        // reply lacks Result, jr.get returns null and getAsString throws NullPointerException.
        Map res = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        // The inner result is written back to JSON text and read into the typed class by field
        // name: a Result string of {"result":{"error":"x"}} gives getError() equal to "x", and a
        // missing result becomes the text null, so the method returns null.
        return gson.fromJson(gson.toJson(res.get("result")), ChangePasswordResult.class);
    }

    /**
     * Gson fills this holder through its private error field by reflection, not through the
     * setter.
     */
    public static class ChangePasswordResult {
        public final void setError(String error) {
        	 this.error = error;
        }

        public final String getError() {
        	return error;
        }

        		private String error;
    }

    public GetUserInfoResult getUserInfo() throws ParseException {
        return getUserInfo(URL_SCHEME);
    }

    public GetUserInfoResult getUserInfo(String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        JsonObject jr = client.postJsonRequest("User.getUserInfo", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }
        Map res = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(res.get("result")), GetUserInfoResult.class);
    }

    public static class GetUserInfoResult {
        public final void setUserInfo(UserInfo userInfo) {
        	 this.userInfo = userInfo;
        }

        public final UserInfo getUserInfo() {
        	return userInfo;
        }

        		private UserInfo userInfo;
    }

    public void sendConfirmEmail() {
        sendConfirmEmail(URL_SCHEME);
    }

    /**
     * Posts an empty parameter object; the reply is not read, so neither Error nor Result reaches
     * the caller.
     */
    public void sendConfirmEmail(String methodUrl) {
        JsonObject jo = new JsonObject();
        client.postJsonRequest("User.sendConfirmEmail", jo);
    }

    public void hideWhatsNewNotification() {
        hideWhatsNewNotification(URL_SCHEME);
    }

    public void hideWhatsNewNotification(String methodUrl) {
        JsonObject jo = new JsonObject();
        client.postJsonRequest("User.hideWhatsNewNotification", jo);
    }

    public void subscribePushNotifications(String deviceToken, PushNotificationProvider provider) {
        subscribePushNotifications(deviceToken, provider, URL_SCHEME);
    }

    /**
     * Either argument may be null and its key is then omitted; with both null the body is {}.
     */
    public void subscribePushNotifications(String deviceToken, PushNotificationProvider provider, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (deviceToken != null) {
            jo.addProperty("deviceToken", deviceToken);
        }
        if (provider != null) {
            // The provider travels as its toString() text.
            jo.addProperty("provider", provider.toString());
        }
        client.postJsonRequest("User.subscribePushNotifications", jo);
    }

    public void unsubscribePushNotifications(String deviceToken, PushNotificationProvider provider) {
        unsubscribePushNotifications(deviceToken, provider, URL_SCHEME);
    }

    /**
     * Same request shape as subscribePushNotifications; only the remote method name differs.
     */
    public void unsubscribePushNotifications(String deviceToken, PushNotificationProvider provider, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (deviceToken != null) {
            jo.addProperty("deviceToken", deviceToken);
        }
        if (provider != null) {
            jo.addProperty("provider", provider.toString());
        }
        client.postJsonRequest("User.unsubscribePushNotifications", jo);
    }

    public void enableEmailNotifications(Boolean enable) {
        enableEmailNotifications(enable, URL_SCHEME);
    }

    public void enableEmailNotifications(Boolean enable, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (enable != null) {
            // Stored as a JSON boolean, true or false, not as a string.
            jo.addProperty("enable", enable);
        }
        client.postJsonRequest("User.enableEmailNotifications", jo);
    }

    public ListResult list(Integer organizationId) throws ParseException {
        return list(organizationId, URL_SCHEME);
    }

    /**
     * A null organizationId gives the body {}; a value of 7 gives {"organizationId":7}.
     */
    public ListResult list(Integer organizationId, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }
        JsonObject jr = client.postJsonRequest("User.list", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }
        Map res = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(res.get("result")), ListResult.class);
    }

    /**
     * Gson builds the UserLite list from the result's list key; getList() returns null when that
     * key is absent.
     */
    public static class ListResult {
        public final void setList(List<UserLite> list) {
        	 this.list = list;
        }

        public final List<UserLite> getList() {
        	return list;
        }

        		private List<UserLite> list;
    }

    public GetUserDetailResult getUserDetail(Integer userId, Integer organizationId) throws ParseException {
        return getUserDetail(userId, organizationId, URL_SCHEME);
    }

    public GetUserDetailResult getUserDetail(Integer userId, Integer organizationId, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (userId != null) {
            jo.addProperty("userId", userId);
        }
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }
        JsonObject jr = client.postJsonRequest("User.getUserDetail", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }
        Map res = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(res.get("result")), GetUserDetailResult.class);
    }

    public static class GetUserDetailResult {
        public final void setUserDetail(UserDetail userDetail) {
        	 this.userDetail = userDetail;
        }

        public final UserDetail getUserDetail() {
        	return userDetail;
        }

        		private UserDetail userDetail;
    }

    public void update(UserDetail userDetail) {
        update(userDetail, URL_SCHEME);
    }

    public void update(UserDetail userDetail, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (userDetail != null) {
            // The whole UserDetail is nested as one JSON object tree under userDetail, not
            // flattened into the parameters.
            jo.add("userDetail", gson.toJsonTree(userDetail));
        }
        client.postJsonRequest("User.update", jo);
    }

    public CreateResult create(UserDetail userDetail, Integer organizationId) throws ParseException {
        return create(userDetail, organizationId, URL_SCHEME);
    }

    /**
     * Sends a nested userDetail tree plus an optional organizationId; the new id comes back in
     * CreateResult.
     */
    public CreateResult create(UserDetail userDetail, Integer organizationId, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (userDetail != null) {
            jo.add("userDetail", gson.toJsonTree(userDetail));
        }
        if (organizationId != null) {
            jo.addProperty("organizationId", organizationId);
        }
        JsonObject jr = client.postJsonRequest("User.create", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }
        Map res = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(res.get("result")), CreateResult.class);
    }

    /**
     * Gson's untyped Map holds numbers as Double, so an id of 5 is re-serialized as 5.0; Gson
     * still reads that as 5 because it has no fraction.
     */
    public static class CreateResult {
        public final void setUserId(Integer userId) {
        	 this.userId = userId;
        }

        public final Integer getUserId() {
        	return userId;
        }

        		private Integer userId;
    }

    public void setUserPassword(String newPassword, Integer userId) {
        setUserPassword(newPassword, userId, URL_SCHEME);
    }

    public void setUserPassword(String newPassword, Integer userId, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (newPassword != null) {
            jo.addProperty("newPassword", newPassword);
        }
        if (userId != null) {
            jo.addProperty("userId", userId);
        }
        client.postJsonRequest("User.setUserPassword", jo);
    }

    public void remove(String password) {
        remove(password, URL_SCHEME);
    }

    /**
     * Sends only the password key, or {} when password is null; nothing is returned.
     */
    public void remove(String password, String methodUrl) {
        JsonObject jo = new JsonObject();
        if (password != null) {
            jo.addProperty("password", password);
        }
        client.postJsonRequest("User.remove", jo);
    }
}
