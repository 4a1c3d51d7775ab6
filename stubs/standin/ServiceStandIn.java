// Stand-in for the cloud service that the app talks to, which can't be had here: a plain HTTP
// server on 127.0.0.1, not a rebuild. It signs in the accounts of its data file (password, then the
// two-step code where the account has one), issues random tokens that expire, renews them by
// refresh token, and answers each JSON-RPC call of a live token from the data file's "results"
// (an empty result when absent) or "errors", keeping the calls it received.
// Start: java standin.ServiceStandIn <port> <data file>
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ServiceStandIn {

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final long tokenLifetime;                                   //seconds
    private final Map<String, Long> accessTokens = new HashMap<>();     //token -> expiry, ms
    private final Map<String, String> refreshTokens = new HashMap<>();  //refresh token -> username
    private final List<JsonObject> calls = new ArrayList<>();
    private HttpServer server;

    public ServiceStandIn(JsonObject data) {
        this.data = data;
        this.tokenLifetime = data.has("tokenLifetime") ? data.get("tokenLifetime").getAsLong() : 3600;
    }

    public static JsonObject readData(String path) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), JsonObject.class);
    }

    public static void main(String[] args) throws IOException {
        ServiceStandIn standIn = new ServiceStandIn(readData(args[1])).start(Integer.parseInt(args[0]));
        System.out.println("Service stand-in at " + standIn.getUrl());
    }

    /** Port 0 takes a free one. */
    public ServiceStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/oauth/token", this::token);
        server.createContext("/app/json", this::json);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The calls answered so far, each {"method": .., "params": {..}}. */
    public synchronized List<JsonObject> getCalls() {
        return new ArrayList<>(calls);
    }

    private synchronized void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : read(exchange).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
            }
        }
        String username;
        if ("password".equals(form.get("grant_type"))) {
            JsonObject account = account(form.get("username"));
            if (account == null || !account.get("password").getAsString().equals(form.get("password"))) {
                tokenError(exchange, "invalid_grant", "Wrong e-mail or password");
                return;
            }
            if (account.has("code") && form.get("code") == null) {
                tokenError(exchange, "verification_required", "Enter the two-step verification code");
                return;
            }
            if (account.has("code") && !account.get("code").getAsString().equals(form.get("code"))) {
                tokenError(exchange, "invalid_grant", "Wrong verification code");
                return;
            }
            username = form.get("username");
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            username = refreshTokens.remove(form.get("refresh_token"));
            if (username == null) {
                tokenError(exchange, "invalid_grant", "Invalid refresh token");
                return;
            }
        } else {
            tokenError(exchange, "unsupported_grant_type", "Unsupported grant type");
            return;
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString());
        token.addProperty("refresh_token", UUID.randomUUID().toString());
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", tokenLifetime);
        token.addProperty("scope", "app");
        accessTokens.put(token.get("access_token").getAsString(), System.currentTimeMillis() + tokenLifetime * 1000);
        refreshTokens.put(token.get("refresh_token").getAsString(), username);
        reply(exchange, 200, token);
    }

    private synchronized void json(HttpExchange exchange) throws IOException {
        JsonObject request = gson.fromJson(read(exchange), JsonObject.class);
        JsonObject answer = new JsonObject();
        answer.addProperty("jsonrpc", "2.0");
        answer.add("id", request.get("id"));
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Long expiry = authorization == null ? null : accessTokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (expiry == null || expiry < System.currentTimeMillis()) {
            answer.add("error", error(401, "Invalid or expired token"));
            reply(exchange, 401, answer);
            return;
        }
        String method = request.get("method").getAsString();
        JsonObject call = new JsonObject();
        call.addProperty("method", method);
        call.add("params", request.get("params"));
        calls.add(call);
        JsonObject errors = data.getAsJsonObject("errors");
        JsonObject results = data.getAsJsonObject("results");
        if (errors != null && errors.has(method)) {
            answer.add("error", error(1000, errors.get(method).getAsString()));
        } else {
            answer.add("result", results != null && results.has(method) ? results.get(method) : new JsonObject());
        }
        reply(exchange, 200, answer);
    }

    private JsonObject account(String username) {
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("username").getAsString().equals(username)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private void tokenError(HttpExchange exchange, String error, String description) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        reply(exchange, 400, body);
    }

    private static String read(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, read);
        }
        return body.toString("UTF-8");
    }

    private static String decode(String value) throws UnsupportedEncodingException {
        return URLDecoder.decode(value, "UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
