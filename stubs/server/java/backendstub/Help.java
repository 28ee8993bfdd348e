// Stand-in: part of a small in-memory replacement of the app's backend server, which can't be had.
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backendstub.BackendServer.Call;
import backendstub.BackendServer.Fail;

/**
 * Help and feedback: repair requests and opinions with their uploaded pictures, the FAQ, product
 * manuals and the welcome page. Records are kept as the app sent them, with the sender and time.
 */
final class Help {
    private Help() {
    }

    static void register(BackendServer s) {
        s.route("POST", "repairs/images", true, c -> Map.of("url", saveImages(c, "repairs")));
        s.route("POST", "repairs", true, c -> {
            require(c, "kind", "describe");
            return record(c, c.store.repairs, "kind", "describe");
        });
        s.route("GET", "users/{id}/repairs", true, c -> mine(c, c.store.repairs));
        s.route("POST", "opinions/images", true, c -> Map.of("url", saveImages(c, "opinions")));
        s.route("POST", "opinions", true, c -> {
            require(c, "topic", "phone", "describe");
            return record(c, c.store.opinions, "topic", "phone", "describe");
        });
        s.route("GET", "users/{id}/opinions", true, c -> mine(c, c.store.opinions));
        s.route("GET", "faqs", true, c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> q : c.store.faqs) {
                if (c.i("type") == null || Api.num(q.get("type")) == c.i("type")) list.add(q);
            }
            return list;
        });
        s.route("GET", "manuals", true, c -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> topic : c.store.manuals) list.add(manualView(c.store, topic));
            return c.page(list);
        });
        s.route("GET", "media/welcome_page", false, c -> c.store.welcomePage);
    }

    static void require(Call c, String... keys) {
        for (String k : keys) if (c.s(k).isEmpty()) throw Fail.msg(k + " required");
    }

    /** Every image of the multipart request, kept under /files/{dir}/; their URLs in order. */
    static List<String> saveImages(Call c, String dir) {
        if (c.uploads.isEmpty()) throw Fail.msg("file required");
        List<String> urls = new ArrayList<>();
        for (BackendServer.Upload up : c.uploads) urls.add(Api.saveImage(c, up, dir));
        return urls;
    }

    /** Stores the caller's record with the given fields and its pictures, which must be files this server holds. */
    static Object record(Call c, List<Map<String, Object>> into, String... keys) {
        List<String> pictures = new ArrayList<>();
        if (c.in.get("pictures") instanceof List) for (Object o : (List<?>) c.in.get("pictures")) pictures.add(String.valueOf(o));
        for (String url : pictures) {
            if (!url.startsWith(c.store.baseUrl) || !c.store.files.containsKey(url.substring(c.store.baseUrl.length()))) {
                throw Fail.msg("invalid picture");
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", c.store.nextId("record"));
        r.put("userId", c.uid);
        for (String k : keys) r.put(k, c.s(k));
        r.put("pictures", pictures);
        r.put("reply", "");
        r.put("createdAt", c.store.time(c.store.clock.millis()));
        into.add(r);
        return null;
    }

    /** The caller's records, newest first, a page at a time. */
    static Object mine(Call c, List<Map<String, Object>> from) {
        c.self();
        List<Object> list = new ArrayList<>();
        for (int i = from.size() - 1; i >= 0; i--) if (Api.num(from.get(i).get("userId")) == c.uid) list.add(from.get(i));
        return c.page(list);
    }

    /** A manual topic with each item's file path turned into the URL it is served at. */
    static Map<String, Object> manualView(Store st, Map<String, Object> topic) {
        List<Object> items = new ArrayList<>();
        for (Object o : (List<?>) topic.get("items")) {
            Map<String, Object> item = new LinkedHashMap<>(Api.cast(o));
            for (String k : List.of("url", "avatar")) {
                String v = String.valueOf(item.getOrDefault(k, ""));
                item.put(k, v.startsWith("/") ? st.baseUrl + v : v);
            }
            items.add(item);
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("topic", topic.get("topic"));
        v.put("items", items);
        return v;
    }
}
