// Test/dev stand-in for the app's .NET SOAP services: base of one service (*.asmx), its methods and store helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

abstract class Service {
    /** One SOAP method: parameters (name -> text) in, result text out. */
    interface Handler {
        String call(Map<String, String> p);
    }

    /** Methods of session-checked services that need no LoginGuid (GetCompanyInfo: the seeker's map search). */
    static final Set<String> OPEN = Set.of("UserLogin", "ComRegister", "GetCompanyInfo");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final StubServer server;
    final Map<String, Handler> methods = new HashMap<>();
    private final boolean sessions;

    Service(StubServer server, boolean sessions) {
        this.server = server;
        this.sessions = sessions;
    }

    void on(String method, Handler handler) {
        methods.put(method, handler);
    }

    boolean needsSession(String method, String guid) {
        return sessions && !OPEN.contains(method);
    }

    // ---- store ----

    /** A top-level list of the store (created empty when missing). */
    JsonArray list(String name) {
        if (!server.data().has(name)) {
            server.data().add(name, new JsonArray());
        }
        return server.data().getAsJsonArray(name);
    }

    List<JsonObject> rows(String list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first row whose key has the given value (compared as text), or null. */
    JsonObject find(String list, String key, String value) {
        List<JsonObject> r = rows(list, o -> str(o, key).equals(value));
        return r.isEmpty() ? null : r.get(0);
    }

    JsonObject company(String id) {
        return find("companies", "CompanyID", id);
    }

    JsonObject job(String guid) {
        return find("jobs", "JobPostGuid", guid);
    }

    /** The company's published jobs as [{guidKey: JobPostGuid, nameKey: JobName}], or "0" when it has none. */
    String publishedJobs(String companyId, String guidKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonObject j : rows("jobs", j -> str(j, "CompanyID").equals(companyId) && str(j, "StatusID").equals("1"))) {
            JsonObject o = new JsonObject();
            o.addProperty(guidKey, str(j, "JobPostGuid"));
            o.addProperty(nameKey, str(j, "JobName"));
            out.add(o);
        }
        return out.size() == 0 ? "0" : out.toString();
    }

    /**
     * The entry with this code in a code table ("location", "industry", "jobFunction"), at any level, or null. A child
     * level's "whole category" row (its code is the level's own) is passed over for the parent's entry.
     */
    JsonObject codeEntry(String table, String code) {
        for (Map.Entry<String, JsonElement> level : server.data().getAsJsonObject("codes").getAsJsonObject(table).entrySet()) {
            for (JsonElement e : level.getValue().getAsJsonArray()) {
                if (str(e.getAsJsonObject(), "Code").equals(code) && !level.getKey().equals(code)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- small helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String p(Map<String, String> p, String key) {
        return p.getOrDefault(key, "").trim();
    }

    static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** "yyyy-MM-dd HH:mm" of a stored time. */
    static String minutes(String time) {
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    /** The non-empty, trimmed items of a comma-joined text. */
    static List<String> split(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    /** Sorts rows by a time key, newest first; of equal times the later-stored row comes first. */
    static void sortNewest(List<JsonObject> rows, String key) {
        Collections.reverse(rows);
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, key)).reversed());
    }

    /** One page (PageNo 1-based, PageSize) of rows as {countKey: all, listKey: [page]}, or "0" when the page is empty. */
    static String page(String countKey, String listKey, List<JsonObject> rows, Map<String, String> p) {
        int size = Math.max(1, num(p(p, "PageSize"), 10));
        int from = (Math.max(1, num(p(p, "PageNo"), 1)) - 1) * size;
        if (from >= rows.size()) {
            return "0";
        }
        JsonArray items = new JsonArray();
        rows.subList(from, Math.min(rows.size(), from + size)).forEach(items::add);
        JsonObject out = new JsonObject();
        out.addProperty(countKey, rows.size());
        out.add(listKey, items);
        return out.toString();
    }
}
