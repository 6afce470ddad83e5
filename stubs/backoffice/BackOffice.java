/*
 * Stand-in for the app's back office: the shop's, the company's (askme) and the gene-knowledge
 * servers, which the code reaches under many host names and one fixed IP. None of them can be had
 * here, so this small program answers the paths the app calls, on one loopback port, in the shapes
 * the app reads. The okhttputils stand-in sends every request here when the system property
 * okhttputils.baseUrl points at it. Answers are computed from the request and a store seeded from
 * seed.json beside this file; what a job saves shows in later reads.
 *
 * Run alone: java -cp <classes> backoffice.BackOffice [port]
 */
package backoffice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public class BackOffice {

    /** One route: reads the request's params and session, returns the body. */
    interface Route {
        String answer(Map<String, String> params, Session session) throws Exception;
    }

    /** What a request carries besides its params: the cookie-held login, and cookies to set. */
    static class Session {
        String shopUserId;
        String staffUsername;
        final Map<String, String> setCookies = new LinkedHashMap<>();
        /** The request's path as sent; when file is set, the answer is its bytes instead of the route's text. */
        String path;
        byte[] file;
    }

    /** The private half of the pair whose public key utils.RSAncrypt holds (made for this project). */
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAKLE5sYjNkYm/FsC8dBLtI3xcvln"
            + "z+9KT4a7yWdVHTlSlDdpjo0dfLdeKcH0LwRTv0kJFPCOYH6XtaV9MevpICqP+Gx/kjkGZHL3NoXr"
            + "GvClcAgi66FHqoEu5zWw22FAeOZf4GP4XRBR+dgsiyFqZcSuxmT9CDxoWKw6CA7yvoN1AgMBAAEC"
            + "gYAXoleP9ZTv4sFJxceu4w84fRKgvD4pFLUvbxzzcBxqMl9rHFyiiOGPDpEppHcfPbnMtRDhTQsd"
            + "1pF9kgwpoRQWXrbmGwCF9EJ169whqKKuolrHRahH2U81auxsNXYTAbEaaK6x4khwy7wQmShDgSYd"
            + "z/fcTU2mBRMsuOaWhpedgQJBANPpEmd3vGpXZydCsYfK4ZlErlZ6i0HFySLj0+4bviIouVMaZo0w"
            + "IxBxYi38icRvs6YJeyz1pqs0V7tIS15KRzkCQQDEom4qbwqGFnT9oXfujHJXkJD9al+xH51pC3nQ"
            + "dgVDb2ExHYOUbzz9Lbz7oN4zh7A8/ZQgFKXOitUVvfM39gIdAkEAl/I3UBl68IVbYbtgsI241b15"
            + "hGi6EZ9QacQS4ljiLHwm5n+3qOUrP08Npwu9fSzbE+MYf1Rk/b26an+cCzAXgQJAQSAzMKa6a5LA"
            + "iMiT+lRWAp6FBwnWS8nWztXYMK0GLUGUhTnrPJxjLM+bShQLxDFqs6ihCMcN64yb6qmRBrXaGQJB"
            + "AMM2xfIm6p4a9aqwFOxLMFeCZcpe44CAzB7kwmz6fGAulfxGJdL0FP5SMBQyIFu76wr3+abG8BrO"
            + "z22Y2rFrr0g=";

    private static BackOffice sRunning;

    public final JsonObject store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public BackOffice() {
        store = new JsonObject();
        reseed();
        ShopRoutes.register(this);
        CatalogRoutes.register(this);
        OrderRoutes.register(this);
        StaffRoutes.register(this);
        StaffOrderRoutes.register(this);
        OrderQueryRoutes.register(this);
        AnalysisRoutes.register(this);
        WorkRoutes.register(this);
    }

    /** Puts the store back to seed.json: what earlier requests saved is gone. */
    public void reseed() {
        InputStream in = BackOffice.class.getResourceAsStream("seed.json");
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (store) {
            store.keySet().clear();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                store.add(table.getKey(), table.getValue());
            }
        }
    }

    /** Starts one stand-in for this JVM on a free loopback port (port 0); returns it. */
    public static synchronized BackOffice startShared() throws IOException {
        if (sRunning == null) {
            sRunning = new BackOffice();
            sRunning.start(0);
        }
        return sRunning;
    }

    public static void main(String[] args) throws IOException {
        BackOffice backOffice = new BackOffice();
        backOffice.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("back office stand-in on " + backOffice.baseUrl());
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Paths are matched without case: the app writes the same path in several casings. */
    void route(String path, Route route) {
        if (routes.put(path.toLowerCase(), route) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").toLowerCase();
        Route route = routes.get(path);
        // a path ending in "/" also answers the paths below it (uploaded files by name, ids and words in the path)
        for (String prefix = path; route == null && prefix.length() > 1; ) {
            prefix = prefix.substring(0, prefix.lastIndexOf('/', prefix.length() - 2) + 1);
            route = routes.get(prefix);
        }
        int status = 200;
        String body;
        Session session = session(exchange);
        try {
            if (route == null) {
                status = 404;
                body = "not found";
            } else {
                Map<String, String> params = params(exchange);
                synchronized (store) {
                    body = route.answer(params, session);
                }
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e);
        }
        for (Map.Entry<String, String> cookie : session.setCookies.entrySet()) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie.getKey() + "=" + cookie.getValue() + "; Path=/");
        }
        byte[] bytes = session.file != null ? session.file : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("{") || body.startsWith("[")
                ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Session session(HttpExchange exchange) {
        Session session = new Session();
        session.path = exchange.getRequestURI().getPath();
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String pair : header.split(";")) {
                    String[] kv = pair.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("yyb_user")) session.shopUserId = kv[1];
                    if (kv.length == 2 && kv[0].equals("askme_user")) session.staffUsername = kv[1];
                }
            }
        }
        return session;
    }

    /** Query string and url-encoded form fields, one value per name (the last wins). */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        InputStream in = exchange.getRequestBody();
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body.toByteArray(), type.substring(type.indexOf("boundary=") + 9), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    /** Multipart form fields; a file part's value is its bytes in Base64. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            params.put(name.group(1), part.substring(0, split).contains("filename=")
                    ? Base64.getEncoder().encodeToString(value) : new String(value, StandardCharsets.UTF_8));
        }
    }

    // ---- helpers for the routes ----

    static final Gson GSON = new Gson();

    public JsonArray table(String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value, or null. */
    JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonObject object = row.getAsJsonObject();
            if (value != null && object.has(field) && value.equals(object.get(field).getAsString())) {
                return object;
            }
        }
        return null;
    }

    static String str(JsonObject object, String field) {
        return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    /** {"result":..,"msg":..,"data":..}: the shop's reply shape. */
    static String result(boolean ok, String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", ok ? "true" : "false");
        reply.addProperty("msg", msg);
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return reply.toString();
    }

    /** {"success":true,"rows":[..],"total":n,"rowcount":n}: the company server's list shape. */
    static String rows(JsonArray rows, int total) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("rows", rows);
        reply.addProperty("total", total);
        reply.addProperty("rowcount", rows.size());
        return reply.toString();
    }

    /** Page (1-based) of the given size out of rows. */
    static JsonArray page(JsonArray rows, int page, int size) {
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            if (i >= 0) result.add(rows.get(i));
        }
        return result;
    }

    static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The shop's passwords come RSA-encrypted with the app's public key (utils.RSAncrypt). */
    static String rsaDecrypt(String base64) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
