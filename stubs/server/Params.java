package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The parameters of one request: the query string, and for a POST the form body
 * (application/x-www-form-urlencoded, what the app's HTTP client sends) or a JSON object body.
 * A name may carry several values (the client sends a list as "name[]=a&name[]=b").
 */
final class Params {
    private final Map<String, List<String>> values = new LinkedHashMap<>();

    static Params of(String rawQuery, String body, String contentType) {
        Params params = new Params();
        params.addUrlEncoded(rawQuery);
        if (body != null && !body.isEmpty()) {
            String type = contentType == null ? "" : contentType.toLowerCase();
            String trimmed = body.trim();
            if (type.contains("json") || (type.isEmpty() && trimmed.startsWith("{"))) {
                params.addJson(trimmed);
            } else {
                params.addUrlEncoded(body);
            }
        }
        return params;
    }

    private void addUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            add(name, value);
        }
    }

    private void addJson(String text) {
        JsonElement element;
        try {
            element = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return;
        }
        if (!element.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    add(entry.getKey(), item.isJsonPrimitive() ? item.getAsString() : item.toString());
                }
            } else {
                add(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private void add(String name, String value) {
        values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    /** The first value of name, trimmed; null when absent or blank. */
    String get(String name) {
        List<String> list = values.get(name);
        if (list == null || list.isEmpty()) {
            return null;
        }
        String value = list.get(0).trim();
        return value.isEmpty() ? null : value;
    }

    /** The first value of name as sent (not trimmed), or null. */
    String raw(String name) {
        List<String> list = values.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** All values of name and of name[]. */
    List<String> all(String name) {
        List<String> result = new ArrayList<>();
        result.addAll(values.getOrDefault(name, Collections.emptyList()));
        result.addAll(values.getOrDefault(name + "[]", Collections.emptyList()));
        return result;
    }

    Integer integer(String name) {
        String value = get(name);
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    int integer(String name, int fallback) {
        Integer value = integer(name);
        return value == null ? fallback : value;
    }

    // ---- the words of a published book ----

    /** Keys of a word as the app's OnlineWord.asParamsDict writes them, in that order. */
    static final String[] WORD_KEYS = {"book_id", "word_id", "title", "phonetic", "translation", "translation2",
            "translation3", "image_addr"};

    /**
     * The words sent with a publish: each "words[]" value is one word, either a JSON object or the
     * text form of a map that the HTTP client makes of it, "{word_id=1, title=apple, translation=...}".
     * A single "words" value holding a JSON array of objects is read as well.
     */
    List<Map<String, String>> words() {
        List<Map<String, String>> words = new ArrayList<>();
        for (String value : all("words")) {
            String text = value.trim();
            if (text.startsWith("[")) {
                try {
                    for (JsonElement item : JsonParser.parseString(text).getAsJsonArray()) {
                        if (item.isJsonObject()) {
                            words.add(fromJson(item.getAsJsonObject()));
                        }
                    }
                    continue;
                } catch (RuntimeException e) {
                    // not JSON: read as a map text below
                }
            }
            if (text.startsWith("{\"")) {
                try {
                    words.add(fromJson(JsonParser.parseString(text).getAsJsonObject()));
                    continue;
                } catch (RuntimeException e) {
                    // not JSON: read as a map text below
                }
            }
            Map<String, String> word = parseMapText(text);
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    private static Map<String, String> fromJson(JsonObject object) {
        Map<String, String> word = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!entry.getValue().isJsonNull()) {
                word.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                        ? entry.getValue().getAsString() : entry.getValue().toString());
            }
        }
        return word;
    }

    /**
     * Reads "{k1=v1, k2=v2}" where the keys are WORD_KEYS in their order (any of them may be
     * missing). A value ends where ", k=" begins for a key that comes later in WORD_KEYS, so commas
     * and equal signs inside values are kept.
     */
    static Map<String, String> parseMapText(String text) {
        Map<String, String> word = new LinkedHashMap<>();
        String body = text.trim();
        if (body.startsWith("{") && body.endsWith("}")) {
            body = body.substring(1, body.length() - 1);
        }
        int pos = 0;
        int keyIndex = -1;
        while (pos < body.length()) {
            int found = -1;
            for (int i = keyIndex + 1; i < WORD_KEYS.length; i++) {
                if (body.startsWith(WORD_KEYS[i] + "=", pos)) {
                    found = i;
                    break;
                }
            }
            if (found < 0) {
                break;
            }
            int valueStart = pos + WORD_KEYS[found].length() + 1;
            int valueEnd = body.length();
            int nextKey = -1;
            for (int i = found + 1; i < WORD_KEYS.length; i++) {
                int at = body.indexOf(", " + WORD_KEYS[i] + "=", valueStart);
                if (at >= 0 && at < valueEnd) {
                    valueEnd = at;
                    nextKey = i;
                }
            }
            word.put(WORD_KEYS[found], body.substring(valueStart, valueEnd));
            if (nextKey < 0) {
                break;
            }
            keyIndex = found;
            pos = valueEnd + 2;
        }
        return word;
    }
}
