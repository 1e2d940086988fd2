/*
 * Part of the console stand-in (see Console): JSON text to String, Long, Double, Boolean, List,
 * Map and null, with "b64:..." strings as byte[]; and back.
 */
package console;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Parse differs from org.json's JSONTokener in four ways: empty text gives null instead of a
 * JSONException, Integer is widened to Long, JSONObject.NULL becomes null, and "b64:" strings are
 * decoded to byte arrays. Format walks maps, iterables and byte arrays back into org.json values
 * before quoting.
 */
public final class Json {
    private static final String B64 = "b64:";

    private Json() {
    }

    public static Object parse(String text) throws JSONException {
        return text.isEmpty() ? null : fromJson(new JSONTokener(text).nextValue());
    }

    public static String format(Object value) throws JSONException {
        Object json = toJson(value);
        return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        if (json instanceof String && ((String) json).startsWith(B64)) {
            return Base64.decode(((String) json).substring(B64.length()), Base64.NO_WRAP);
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static Object toJson(Object value) throws JSONException {
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof byte[]) {
            return B64 + Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
        }
        return value == null ? JSONObject.NULL : value;
    }
}
