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
 * unknown WeChat account) and no data on a refused request; HTTP 401 / 403 with ret 401 / 403
 * and data "" for a missing token / a resource of someone else; HTTP 404 for an unknown path.
 */
public class BackendServer {
    public static final int OK = 20000, ERROR = 50000, NOT_REGISTERED = 50016;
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

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    /** Adds a route; pattern is relative to /api/v1, e.g. "stations/{id}/devices". */
    void route(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, "/api/v1/" + pattern, auth, h));
    }

    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        Api.register(s);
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
                    c.uid = c.token == null ? null : store.tokens.get(c.token);
                    if (c.uid != null && !store.users.containsKey(c.uid)) c.uid = null;
                    if (route.auth && c.uid == null) throw new Fail(401, 401, "unauthorized");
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
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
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
