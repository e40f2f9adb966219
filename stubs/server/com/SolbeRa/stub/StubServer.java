package com.SolbeRa.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the business's servers (portal, api, hotel, booking, flight and KYC hosts), which
 * cannot be had here. One small HTTP server on port 80 and HTTPS on 443, on the address that
 * stubs/hosts gives the server names. It keeps the seed (seed.json beside it) in memory and does
 * the real work of each operation on it: checks, filters, wallet debits, records and reports.
 *
 * Routes are keyed by path ("/App/Service.aspx"); form posts that carry an OperationName are
 * dispatched to the operation of that name. Every answer is one line of JSON.
 */
public class StubServer {

    /** A request as the operations see it: path, query, form fields and the raw body. */
    public static class Request {
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;

        Request(String path, Map<String, String> query, Map<String, String> form, String body) {
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
        }

        /** A query or form value, "" when absent. */
        public String param(String name) {
            String value = form.containsKey(name) ? form.get(name) : query.get(name);
            return value == null ? "" : value;
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    public interface Operation {
        Object answer(Request request) throws Exception;
    }

    static final Gson GSON = new Gson();
    private static StubServer running;

    final JsonObject seed;
    private final Map<String, Operation> routes = new HashMap<>();
    private final Map<String, Operation> operations = new HashMap<>();

    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            running = new StubServer();
            running.listen();
        }
        return running;
    }

    StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        Members.register(this);
        Hotels.register(this);
        Flights.register(this);
        Buses.register(this);
        Recharges.register(this);
        Bills.register(this);
        Aeps.register(this);
        Transfers.register(this);
    }

    /** Answers that path with the operation; returns the one it answered with before, if any. */
    public Operation route(String path, Operation operation) {
        return routes.put(path, operation);
    }

    /** Answers that OperationName with the operation; returns the one before, if any. */
    public Operation operation(String name, Operation operation) {
        return operations.put(name, operation);
    }

    public JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name);
    }

    private void listen() throws Exception {
        InetAddress address = InetAddress.getByName("portal.example");
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 50);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream file = new FileInputStream(System.getProperty("stub.keystore"))) {
            keys.load(file, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    /**
     * Each exchange runs on a thread of its own, so that one slow client holds up no other; the
     * operations, which change the in-memory seed, run one at a time.
     */
    private void handle(HttpExchange exchange) {
        String answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = type.startsWith("application/x-www-form-urlencoded")
                    ? decode(body) : new LinkedHashMap<>();
            Request request = new Request(exchange.getRequestURI().getPath(),
                    decode(exchange.getRequestURI().getRawQuery()), form, body);
            Operation operation = operations.get(request.param("OperationName"));
            if (operation == null) {
                operation = routes.get(request.path);
            }
            synchronized (this) {
                Object result = operation == null ? error("Unknown operation") : operation.answer(request);
                if (result == null) {
                    // No answer at all: the connection drops, as when the server cannot be reached.
                    exchange.close();
                    return;
                }
                if (result instanceof byte[]) {
                    send(exchange, "image/png", (byte[]) result);
                    return;
                }
                answer = result instanceof JsonElement ? result.toString() : GSON.toJson(result);
            }
        } catch (Exception e) {
            answer = error(String.valueOf(e.getMessage())).toString();
        }
        send(exchange, "application/json; charset=utf-8", (answer + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) {
        try {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception ignored) {
            exchange.close();
        }
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The refusal most screens read: Status "0" (or "false") and a Message. */
    public static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Status", "0");
        error.addProperty("status", "false");
        error.addProperty("Message", message);
        error.addProperty("message", message);
        return error;
    }
}
