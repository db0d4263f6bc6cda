/* Part of the replacement server (stubs/replacement): small HTTP helpers shared by its handlers. */
package replacement;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handlers use these helpers at both ends of an exchange: on the way in, the path below the
 * context prefix and url-encoded pairs, where the first value per key wins; on the way out, UTF-8
 * JSON with an exact length, where an empty body is sent with length -1, meaning no body. An
 * absent data file reads as null instead of throwing.
 */
final class Http {
    static final Gson GSON = new Gson();

    private Http() {
    }

    /** The path below the handler's prefix: "/cricinfo/pages/match/home" gives "pages/match/home". */
    static String subPath(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        String prefix = ex.getHttpContext().getPath();
        return path.length() > prefix.length() ? path.substring(prefix.length()) : "";
    }

    /** Query parameters (the first value of each). */
    static Map<String, String> query(HttpExchange ex) {
        return form(ex.getRequestURI().getRawQuery());
    }

    /** Decodes an application/x-www-form-urlencoded string. */
    static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!out.containsKey(k)) out.put(k, v);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static JsonElement jsonBody(HttpExchange ex) throws IOException {
        return new JsonParser().parse(new String(body(ex), StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void json(HttpExchange ex, int code, Object value) throws IOException {
        String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
        send(ex, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void notFound(HttpExchange ex, String what) throws IOException {
        Map<String, String> err = new LinkedHashMap<>();
        err.put("error", what);
        json(ex, 404, GSON.toJsonTree(err));
    }

    /** Reads a JSON file of the data folder, or null when it is absent. */
    static JsonElement readJson(File file) throws IOException {
        if (!file.isFile()) return null;
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
