/*
 * Serves topic subscriptions over plain HTTP on a loopback port picked at start-up, and publishes
 * that port in fcm.registrations.port. A JVM-wide handler rewrites https URLs for the registration
 * host to that port. Other https hosts go through the handler of a URL made before the factory was
 * installed, so they keep the JDK's own https connection.
 */
package com.google.firebase.messaging;
// Stand-in for the FCM registration server (topic subscriptions) and the https route to it.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the topics of each installation of one project. https requests for the registration host
 * go to the port in the setting fcm.registrations.port, read per request.
 */
public final class RegistrationServerStandIn {
    private static final String HOST = "fcmregistrations.googleapis.com";
    private static final String PORT_SETTING = "fcm.registrations.port";
    private final String projectId;
    private final String apiKey;
    private final Map<String, Set<String>> topics = new HashMap<>();
    private final HttpServer server;
    // While set, every request is answered 503, as during an outage.
    public volatile boolean down;

    public RegistrationServerStandIn(String projectId, String apiKey) throws IOException {
        this.projectId = projectId;
        this.apiKey = apiKey;
        routeHttps();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/projects/", this::handle);
        server.start();
        System.setProperty(PORT_SETTING, String.valueOf(server.getAddress().getPort()));
    }

    public synchronized Set<String> topics(String installationId) {
        return new HashSet<>(topics.getOrDefault(installationId, Set.of()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = answer(exchange);
        byte[] body = status == 200 ? "{}".getBytes() : new byte[0];
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    // Path: /v1/projects/{project}/registrations/{fid}/topicSubscriptions/{topic}:{operation}
    private synchronized int answer(HttpExchange exchange) {
        if (down) {
            return 503;
        }
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String auth = exchange.getRequestHeaders().getFirst("x-goog-firebase-installations-auth");
        if (!apiKey.equals(exchange.getRequestHeaders().getFirst("x-goog-api-key")) || auth == null || auth.isEmpty()) {
            return 403;
        }
        if (parts.length != 8 || !projectId.equals(parts[3]) || !"registrations".equals(parts[4])
                || !"topicSubscriptions".equals(parts[6]) || parts[7].indexOf(':') < 0) {
            return 404;
        }
        String topic = parts[7].substring(0, parts[7].lastIndexOf(':'));
        String operation = parts[7].substring(topic.length() + 1);
        if (!"POST".equals(exchange.getRequestMethod()) || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return 400;
        }
        Set<String> subscribed = topics.computeIfAbsent(parts[5], id -> new HashSet<>());
        switch (operation) {
            case "subscribe":
                subscribed.add(topic);
                return 200;
            case "unsubscribe":
                return subscribed.remove(topic) ? 200 : 404;
            default:
                return 400;
        }
    }

    /** Installs the https handler once per JVM (classes may be loaded again; the property is not). */
    private static synchronized void routeHttps() throws IOException {
        if (System.getProperty("fcm.registrations.routed") != null) {
            return;
        }
        URL platform = new URL("https://localhost/");
        // URL.setURLStreamHandlerFactory throws an Error once a factory is already set, which is
        // why the system property guards this call.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!HOST.equalsIgnoreCase(url.getHost())) {
                    return new URL(platform, url.toExternalForm()).openConnection();
                }
                int port = Integer.parseInt(System.getProperty(PORT_SETTING));
                return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
            }

            @Override
            protected int getDefaultPort() {
                return 443;
            }
        });
        System.setProperty("fcm.registrations.routed", "true");
    }
}
