// Stand-in: a small in-memory replacement of the app's backend server, which can't be had.
package backendstub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves the app's /api/v1 endpoints (see {@link Api}) on 127.0.0.1 in the app's wire format.
 * Answers: HTTP 200 with {ret, msg, data, sig[, total]}, ret 20000 on success and data the
 * encrypted JSON payload ("" when there is none); HTTP 200 with ret 50000 (or 50016 for an
 * unknown WeChat account, 50015 for a token a later login of the account replaced) and no data
 * on a refused request; HTTP 401 / 403 with ret 401 / 403 and data "" for a missing or unknown
 * token / a resource of someone else; HTTP 404 for an unknown path.
 */
public class BackendServer {
    public static final int OK = 20000, ERROR = 50000, REPLACED = 50015, NOT_REGISTERED = 50016;
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** Ends a request with the given HTTP status, ret and msg. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http, ret;

        Fail(int http, int ret, String msg) {
            super(msg);
            this.http = http;
            this.ret = ret;
        }

        static Fail msg(String msg) {
            return new Fail(200, ERROR, msg);
        }
    }

    /** A list answer: data is the page of items, "total" the size of the whole list. */
    static class Page {
        final List<?> items;
        final int total;

        Page(List<?> items, int total) {
            this.items = items;
            this.total = total;
        }
    }

    interface Handler {
        Object handle(Call c);
    }

    /** One request: path variables, parameters (query merged with the decrypted body data), caller. */
    static class Call {
        final Store store;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, Object> in = new LinkedHashMap<>();
        /** Files of a multipart/form-data request, by part name. */
        final Map<String, Upload> files = new LinkedHashMap<>();
        /** Every file part of the request, in order (several may share a name). */
        final List<Upload> uploads = new ArrayList<>();
        Object body;
        String token;
        Integer uid;

        Call(Store store) {
            this.store = store;
        }

        String s(String key) {
            Object v = in.get(key);
            if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return v == null ? "" : v.toString().trim();
        }

        Integer i(String key) {
            try {
                String v = s(key);
                return v.isEmpty() ? null : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        Double d(String key) {
            try {
                return s(key).isEmpty() ? null : Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int id(String var) {
            try {
                return Integer.parseInt(path.get(var));
            } catch (NumberFormatException e) {
                throw Fail.msg("record not found");
            }
        }

        /** The caller, who must be the user named by path variable {id}. */
        Store.User self() {
            if (uid == null || id("id") != uid) throw new Fail(403, 403, "forbidden");
            return store.users.get(uid);
        }

        Page page(List<?> all) {
            int limit = i("limit") == null || i("limit") <= 0 ? 20 : i("limit");
            int page = i("page") == null || i("page") <= 0 ? 1 : i("page");
            int from = Math.min(all.size(), (page - 1) * limit);
            return new Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))), all.size());
        }
    }

    /** A file part of a multipart request. */
    static class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean match(String method, String[] path, Call c) {
            if (!this.method.equals(method) || path.length != parts.length) return false;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return false;
            }
            c.path.putAll(vars);
            return true;
        }
    }

    /**
     * A request to the video cloud (paths under /vsaas and /vsaas_stream): plain JSON both ways,
     * as the app's interceptor leaves these unencrypted. The handler answers with the body to send
     * and may set the HTTP status.
     */
    static class CloudCall {
        final Store store;
        final String body;
        final Map<String, String> query = new LinkedHashMap<>();
        /** The bearer credential sent in Authorization, or null. */
        final String bearer;
        int status = 200;

        CloudCall(Store store, String body, String bearer) {
            this.store = store;
            this.body = body;
            this.bearer = bearer;
        }
    }

    interface CloudHandler {
        Object handle(CloudCall c);
    }

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, CloudHandler> cloudRoutes = new LinkedHashMap<>();
    private HttpServer http;

    /** Adds a route; pattern is relative to /api/v1, e.g. "stations/{id}/devices". */
    void route(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, "/api/v1/" + pattern, auth, h));
    }

    /** Adds a video cloud route; path is the whole path, e.g. "/vsaas/api/v1/be/". */
    void cloudRoute(String method, String path, CloudHandler h) {
        cloudRoutes.put(method + " " + trimSlash(path), h);
    }

    private static String trimSlash(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        Api.register(s);
        VideoApi.register(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.start();
        s.store.baseUrl = "http://127.0.0.1:" + s.port();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        store.telemetry.close();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] file = ex.getRequestMethod().equals("GET") ? store.files.get(ex.getRequestURI().getRawPath()) : null;
            if (file != null) {
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            CloudHandler cloud = cloudRoutes.get(ex.getRequestMethod() + " " + trimSlash(ex.getRequestURI().getRawPath()));
            if (cloud != null) {
                serveCloud(ex, cloud);
                return;
            }
            String[] path = ex.getRequestURI().getRawPath().split("/");
            for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            Call c = new Call(store);
            Route route = null;
            for (Route r : routes) {
                if (r.match(ex.getRequestMethod(), path, c)) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                send(ex, 404, "not found");
                return;
            }
            synchronized (store) {
                String json;
                int status = 200;
                try {
                    readParams(ex, c);
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    c.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                    if (store.endedTokens.getOrDefault(c.token, Long.MAX_VALUE) <= store.clock.millis()) store.tokens.remove(c.token);
                    c.uid = c.token == null ? null : store.tokens.get(c.token);
                    if (c.uid != null && !store.users.containsKey(c.uid)) c.uid = null;
                    if (route.auth && c.uid == null) throw unauthorized(store, c.token);
                    json = answer(OK, "success", route.handler.handle(c), true);
                } catch (Fail f) {
                    status = f.http;
                    json = answer(f.ret, f.getMessage(), null, f.http != 200);
                }
                send(ex, status, json);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Ret 50015 ("login state changed") for a token that a later login replaced, 401 for any other. */
    static Fail unauthorized(Store store, String token) {
        return store.replacedTokens.contains(token) ? new Fail(200, REPLACED, "login state changed") : new Fail(401, 401, "unauthorized");
    }

    private void serveCloud(HttpExchange ex, CloudHandler handler) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        CloudCall c = new CloudCall(store, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
        String q = ex.getRequestURI().getRawQuery();
        for (String kv : q == null ? new String[0] : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) c.query.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String json;
        synchronized (store) {
            json = GSON.toJson(handler.handle(c));
        }
        send(ex, c.status, json);
    }

    /** Query parameters first, then the request's data (decrypted when it is a string) on top. */
    private static void readParams(HttpExchange ex, Call c) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                c.in.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readParts(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), c);
            return;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return;
        JsonElement body;
        try {
            body = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw Fail.msg("bad request");
        }
        JsonElement data = body;
        if (body.isJsonObject() && ((JsonObject) body).has("origin")) {
            data = ((JsonObject) body).get("data");
            if (data != null && data.isJsonPrimitive()) {
                String enc = data.getAsString();
                try {
                    data = JsonParser.parseString(Wire.decrypt(enc));
                } catch (RuntimeException e) {
                    throw Fail.msg("bad data");
                }
            }
        }
        if (data == null || data.isJsonNull()) return;
        c.body = GSON.fromJson(data, Object.class);
        if (c.body instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) c.body).entrySet()) c.in.put(String.valueOf(e.getKey()), e.getValue());
    }

    /** multipart/form-data: each part's name and filename from its headers, its bytes after them. */
    private static void readParts(byte[] raw, String boundary, Call c) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher filename = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename.find()) {
                Upload up = new Upload(filename.group(1), bytes);
                c.files.put(name.group(1), up);
                c.uploads.add(up);
            }
            else c.in.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String answer(int ret, String msg, Object payload, boolean withData) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ret", ret);
        out.put("msg", msg);
        String data = "";
        if (payload instanceof Page) {
            out.put("total", ((Page) payload).total);
            payload = ((Page) payload).items;
        }
        if (payload != null) data = Wire.encrypt(payload instanceof String ? (String) payload : GSON.toJson(payload));
        if (withData) out.put("data", data);
        out.put("sig", Wire.sign(ret + msg + data));
        return GSON.toJson(out);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 404 || status == 500 ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
