// Stand-in backend (part of the local stand-in of the app's server): builders for the JSON models the
// client parses (read models "Tik::ApiModel::*" / "Tik::EnterpriseModel::*") and access to parsed maps.
package standin.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Models {

    private Models() {
    }

    static Map<String, Object> obj(String type, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", type);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    static Map<String, Object> api(String type, Object... kv) {
        return obj("Tik::ApiModel::" + type, kv);
    }

    static Map<String, Object> ent(String type, Object... kv) {
        return obj("Tik::EnterpriseModel::" + type, kv);
    }

    /** A screen row: every row needs _id and _sort. */
    static Map<String, Object> row(String type, String id, String sort, Object... kv) {
        Map<String, Object> m = type.startsWith("Tik::") ? obj(type, kv) : api(type, kv);
        m.put("_id", id);
        m.put("_sort", sort);
        return m;
    }

    /** Sorts descend, so the n-th row of a list gets a smaller sort than the one before. */
    static String sort(int n) {
        return String.format("%08d", 99999999 - n);
    }

    static Map<String, Object> error(String message) {
        return api("Error", "message", message);
    }

    static Map<String, Object> image(String url) {
        return url == null ? null : api("Image", "image_url", url, "image_ratio", "1:1");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof Map ? (Map<String, Object>) v : null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof List ? (List<Object>) v : Collections.emptyList();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Map<String, Object> m, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(m, key)) {
            if (o instanceof Map) {
                out.add((Map<String, Object>) o);
            }
        }
        return out;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null || "".equals(v) ? null : v.toString();
    }

    static long num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return v == null ? 0 : Long.parseLong(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int num(Map<String, Object> m, String key) {
        return (int) num(m == null ? null : m.get(key));
    }

    static boolean bool(Map<String, Object> m, String key) {
        return m != null && Boolean.TRUE.equals(m.get(key));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static List<Object> listOf(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) {
            if (o != null) {
                l.add(o);
            }
        }
        return l;
    }
}
