/*
 * Logs every request, finds the account whose idToken the body carries and answers by the last
 * path segment; any exception becomes a 400 JSON error holding its message.
 */
package com.google.firebase.auth;
// Stand-in for the sign-in service (Identity Toolkit): accounts in memory, served over HTTP on 127.0.0.1.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class AuthServiceStandIn {
    public static final class Account {
        public final String localId = UUID.randomUUID().toString();
        public final String idToken = UUID.randomUUID().toString();
        public final String refreshToken = UUID.randomUUID().toString();
        public String email;
        public String displayName;
        public String photoUrl;
    }

    private final List<Account> accounts = new ArrayList<>();
    // Each request as {path, key, body}; each email sent as {requestType, localId, email, newEmail, oobCode}.
    private final List<JSONObject> requests = new ArrayList<>();
    private final List<JSONObject> oobCodes = new ArrayList<>();
    private final HttpServer server;

    public AuthServiceStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Account createAccount(String email) {
        Account account = new Account();
        account.email = email;
        accounts.add(account);
        return account;
    }

    public synchronized List<JSONObject> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<JSONObject> oobCodes() {
        return new ArrayList<>(oobCodes);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String out;
        try {
            String key = exchange.getRequestURI().getQuery().replaceFirst("^key=", "");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            out = answer(exchange.getRequestURI().getPath(), key, new JSONObject(body)).toString();
        } catch (Exception e) {
            status = 400;
            out = "{\"error\":{\"code\":400,\"message\":" + JSONObject.quote(e.getMessage()) + "}}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private synchronized JSONObject answer(String path, String key, JSONObject in) throws JSONException {
        // The key is only logged: any key is accepted here, while the real service rejects an
        // invalid API key.
        requests.add(new JSONObject().put("path", path).put("key", key).put("body", in));
        Account account = null;
        for (Account candidate : accounts) {
            if (candidate.idToken.equals(in.optString("idToken"))) {
                account = candidate;
            }
        }
        // Every path needs a stored account's idToken, unlike the real verifyAssertion, which
        // signs users in without one.
        if (account == null) {
            throw new IllegalArgumentException("INVALID_ID_TOKEN");
        }
        JSONObject tokens = new JSONObject().put("idToken", account.idToken).put("refreshToken", account.refreshToken);
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "getOobConfirmationCode":
                return new JSONObject().put("kind", "identitytoolkit#GetOobConfirmationCodeResponse").put("email", sendOob(account, in));
            case "getAccountInfo":
                return new JSONObject().put("users", new JSONArray().put(user(account, new JSONObject())));
            case "setAccountInfo":
                account.displayName = in.optString("displayName", account.displayName);
                account.photoUrl = in.optString("photoUrl", account.photoUrl);
                String deleted = String.valueOf(in.optJSONArray("deleteAttribute"));
                account.displayName = deleted.contains("DISPLAY_NAME") ? null : account.displayName;
                account.photoUrl = deleted.contains("PHOTO_URL") ? null : account.photoUrl;
                return user(account, tokens).put("expiresIn", "3600");
            case "verifyPhoneNumber":
            case "verifyAssertion":
                // No SMS code or identity provider to check: the token's account signs in again.
                return tokens.put("expiresIn", "3600").put("isNewUser", false);
            case "mfaEnrollment:finalize":
                return tokens;
            default:
                throw new IllegalArgumentException("NOT_FOUND");
        }
    }

    private String sendOob(Account account, JSONObject in) throws JSONException {
        String type = in.optString("requestType");
        String newEmail = in.optString("newEmail", null);
        if (type.equals("VERIFY_AND_CHANGE_EMAIL")) {
            if (newEmail == null || newEmail.indexOf('@') < 0) {
                throw new IllegalArgumentException("INVALID_EMAIL");
            }
            for (Account other : accounts) {
                if (newEmail.equals(other.email) && other != account) {
                    throw new IllegalArgumentException("EMAIL_EXISTS");
                }
            }
        } else if (!type.equals("VERIFY_EMAIL")) {
            throw new IllegalArgumentException("INVALID_REQ_TYPE");
        }
        oobCodes.add(user(account, new JSONObject()).put("requestType", type).put("newEmail", newEmail).put("oobCode", UUID.randomUUID().toString()));
        return type.equals("VERIFY_EMAIL") ? account.email : newEmail;
    }

    private static JSONObject user(Account account, JSONObject into) throws JSONException {
        return into.put("localId", account.localId).put("email", account.email)
                .put("displayName", account.displayName).put("photoUrl", account.photoUrl);
    }
}
