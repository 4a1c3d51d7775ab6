/*
 * Talks to the service over HTTP: it gets OAuth-style tokens from the token endpoint and sends
 * JSON-RPC 2.0 calls to the JSON endpoint, with the token in a Bearer header. One shared instance
 * keeps the sign-in name and password between login and doVerification, so the code is sent with
 * the same password grant. The token, the refresh token and the expiry go to Storage, and
 * postJsonRequest reads them before each call. Both endpoints use send, which posts a body and
 * returns the reply text whatever the status.
 */
package com.dorrinia.mykerio;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import cynovan.client.User;
import cynovan.struct.JsonWebToken;
import cynovan.struct.JsonWebTokenError;
import cynovan.struct.PushNotificationProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

//клиент JSON API сервиса: вход по паролю и коду, вызовы методов
public class Client {

    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static Client instance = null;

    private final String TOKEN_PATH = "oauth/token";
    private final String JSON_PATH = "app/json";
    private final String VERIFICATION_REQUIRED_ERROR = "verification_required";

    private final Gson gson = new Gson();
    private Context context = null;
    /**
     * Counts up across all calls on the shared instance, so each JSON-RPC request gets a new id.
     */
    private int requestId = 0;
    private String username = null;                 //данные входа ждут кода двухэтапной проверки
    private String password = null;

    private Client() {
    }

    public static Client getInstance() {
        if (instance == null) {
            instance = new Client();
        }
        return instance;
    }

    /**
     * Only records the context; isInitialize reports whether this has happened.
     */
    public void init(Context context) {
        this.context = context;
    }

    public boolean isInitialize() {
        return context != null;
    }

    /**
     * Stored before the request whatever its outcome; doVerification rebuilds the same grant from
     * them.
     */
    public Response login(String username, String password) {
        this.username = username;
        this.password = password;
        return signIn(passwordGrant());
    }

    public Response doVerification(String code) {
        // Needs a login call first; without one, the name and password are null and encode sends
        // them as empty values.
        return signIn(passwordGrant() + "&code=" + encode(code));
    }

    public void subscribePushNotifications() {
        new User(this).subscribePushNotifications(FirebaseInstanceId.getInstance().getToken(), PushNotificationProvider.GCM);
    }

    /**
     * Posts one JSON-RPC call. Gives {"Result": reply text}, or {"Error": message} for an error
     * reply, a refused token or a failed connection.
     */
    public JsonObject postJsonRequest(String method, JsonObject params) {
        Storage storage = Storage.getInstance();
        // After this refresh the call goes ahead with whatever token Storage then holds; the
        // refresh's own result is not read.
        if (!storage.isValid() && storage.getRefreshToken() != null) {     //обновляем истёкший токен
            requestToken("grant_type=refresh_token&refresh_token=" + encode(storage.getRefreshToken()));
        }
        JsonObject request = new JsonObject();
        request.addProperty("jsonrpc", "2.0");
        // Pre-increment, so the first request on a fresh instance has id 1.
        request.addProperty("id", ++requestId);
        request.addProperty("method", method);
        request.add("params", params);

        JsonObject answer = new JsonObject();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(storage.getUrlAddress() + JSON_PATH).openConnection();
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Authorization", "Bearer " + storage.getToken());
            String reply = send(connection, request.toString());
            JsonObject json = gson.fromJson(reply, JsonObject.class);
            // Only the error member decides the outcome; a success keeps the whole reply text
            // under Result, not just its result member.
            if (json.has("error")) {
                answer.addProperty("Error", json.getAsJsonObject("error").get("message").getAsString());
            } else {
                answer.addProperty("Result", reply);
            }
        } catch (IOException | RuntimeException e) {
            answer.addProperty("Error", String.valueOf(e.getMessage()));
        }
        return answer;
    }

    private Response signIn(String form) {
        Response response = requestToken(form);
        // Only a full sign-in subscribes the device; VERIFICATION_REQUIRED and ERROR return
        // without doing so.
        if (response == Response.OK) {
            subscribePushNotifications();           //после входа подписываемся на пуши
        }
        return response;
    }

    private String passwordGrant() {
        // Example: the name ann and the password p w&x give
        // grant_type=password&username=ann&password=p+w%26x.
        return "grant_type=password&username=" + encode(username) + "&password=" + encode(password);
    }

    /**
     * Asks the token endpoint and stores the token it gives.
     */
    private Response requestToken(String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Storage.getInstance().getUrlAddress() + TOKEN_PATH).openConnection();
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String reply = send(connection, form);
            // Any status other than 200, even another 2xx status, is parsed as an error body.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                JsonWebToken token = gson.fromJson(reply, JsonWebToken.class);
                // The expiry is stored as an absolute time in milliseconds: with expires_in 3600
                // it is now plus 3,600,000. The long literal keeps the product in long arithmetic.
                Storage.getInstance().setData(token.getAccess_token(), token.getRefresh_token(), new Date().getTime() + token.getExpires_in() * 1000L);
                return Response.OK;
            }
            JsonWebTokenError error = gson.fromJson(reply, JsonWebTokenError.class);
            // Only the verification_required code is told apart; every other refusal becomes ERROR
            // carrying the service's description.
            if (VERIFICATION_REQUIRED_ERROR.equals(error.getError())) {
                return Response.VERIFICATION_REQUIRED;
            }
            // ERROR is a single enum constant, so setMessage replaces the text from any earlier
            // failure and returns that same constant.
            return Response.ERROR.setMessage(error.getError_description());
        } catch (IOException | RuntimeException e) {
            return Response.ERROR.setMessage(String.valueOf(e.getMessage()));
        }
    }

    private String send(HttpURLConnection connection, String body) throws IOException {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        // Statuses below 400 are read from the normal stream and others from the error stream, so
        // a refusal still yields its JSON body. A null error stream skips the loop and gives an
        // empty reply.
        InputStream in = connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies the reply in chunks of up to 4096 bytes until read returns -1.
        for (int read; in != null && (read = in.read(buffer)) != -1; ) {
            reply.write(buffer, 0, read);
        }
        connection.disconnect();
        return reply.toString("UTF-8");
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty value instead of failing.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            // UTF-8 is a charset every Java platform must support, so this exception is not
            // expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
