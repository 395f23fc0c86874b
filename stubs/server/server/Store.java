/*
 * The server stand-in's in-memory store. It starts from seed.json (beside this file): what the app
 * lists but cannot create itself. Records are plain maps of the JSON field names.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static final File SEED = new File("stubs/server/seed.json");

    /** Collections by name (users, ads, ...), each a list of records. */
    public final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    /** The last SMS code sent to each phone, as the user reads it. */
    public final Map<String, String> sms = new HashMap<>();
    private final LbjhServer server;
    private int nextId = 1000;

    Store(LbjhServer server) {
        this.server = server;
        try (Reader r = new FileReader(SEED)) {
            Map<String, List<Map<String, Object>>> seed = new Gson().fromJson(r,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            tables.putAll(seed);
        } catch (IOException e) {
            throw new IllegalStateException("seed data: " + SEED.getAbsolutePath(), e);
        }
    }

    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) tables.put(name, t = new ArrayList<>());
        return t;
    }

    /**
     * The records of a table whose fields equal the values (alternating field names and values). Like find, it holds
     * the store's lock, which the server holds while it answers, so a test may read while the app's requests run.
     */
    public synchronized List<Map<String, Object>> all(String table, Object... fieldValues) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            if (matches(r, fieldValues)) out.add(r);
        }
        return out;
    }

    /** The first record of a table whose fields equal the values (alternating names and values), or null. */
    public synchronized Map<String, Object> find(String table, Object... fieldValues) {
        for (Map<String, Object> r : table(table)) {
            if (matches(r, fieldValues)) return r;
        }
        return null;
    }

    private static boolean matches(Map<String, Object> r, Object[] fieldValues) {
        for (int i = 0; i < fieldValues.length; i += 2) {
            Object value = fieldValues[i + 1];
            if (value == null || !value.toString().equals(String.valueOf(r.get((String) fieldValues[i])))) return false;
        }
        return true;
    }

    /** The users that the user has as friends (table friends: user, friend). */
    public List<Map<String, Object>> friendsOf(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : all("friends", "user", userId)) {
            Map<String, Object> u = find("users", "id", f.get("friend"));
            if (u != null) out.add(u);
        }
        return out;
    }

    public boolean isFriend(Object user, Object other) {
        return find("friends", "user", user, "friend", other) != null;
    }

    public synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** A JSON object from alternating names and values. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** An answer wrapped in its ...Result field: the code and the info text. */
    public static Map<String, Object> result(String wrapper, int code, String info) {
        return obj(wrapper, obj("iCode", code, "_strInfoJson", info, "_strDescJson", "", "_strInfodata", ""));
    }

    /** One page of a list: iPageIndex counts from 1, iPageSize rows a page. */
    public static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = parse(p.get("iPageSize"), 10), index = Math.max(1, parse(p.get("iPageIndex"), 1));
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Records by time, newest first; among equal times the later added first. */
    public static List<Map<String, Object>> newestFirst(List<Map<String, Object>> all) {
        List<Map<String, Object>> out = new ArrayList<>(all);
        Collections.reverse(out);
        Collections.sort(out, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time")));
            }
        });
        return out;
    }

    /** The time now, in the pattern the area's records keep. */
    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String str(Object o) {
        return str(o, "");
    }

    public static String str(Object o, String otherwise) {
        return o == null ? otherwise : o.toString();
    }

    static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return otherwise;
        }
    }

    /** The address the app fetches a record's file at: a path under /files/, or an address kept as it is ("" for none). */
    public String fileUrl(Object file) {
        String v = str(file);
        return v.isEmpty() || v.startsWith("http") ? v : server.fileUrl(v);
    }
}
