/*
 * Part of the replacement server (stubs/replacement): ICC player rankings (PlayerRankingsApi, base property icc.url).
 * Data folder icc/: <format>.json per format (odi, t20i, test) = {"bat"|"bowl"|"allround":[{"player":{"fullName",
 * "nationality"},"rating":int}]}. GET players/<format>/<type>?pageSize=n gives that list by rating, highest first;
 * POST players/<format>/<type> adds one player row or an array of rows.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps ranking rows per format and type in memory, filled from one JSON file per format and
 * extended by POST. Each GET copies the rows under the lock, sorts them by rating with the highest
 * first and returns only the first pageSize as a single page. numPages is a ceiling division, so
 * 25 rows at pageSize 10 give 3.
 */
final class IccHandler implements HttpHandler {

    /** format → type → rows */
    private final Map<String, JsonObject> formats = new TreeMap<>();

    IccHandler(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                String format = f.getName().substring(0, f.getName().length() - 5);
                for (Map.Entry<String, JsonElement> t : Http.readJson(f).getAsJsonObject().entrySet()) {
                    add(format, t.getKey(), t.getValue());
                }
            }
        }
    }

    private synchronized void add(String format, String type, JsonElement rows) {
        JsonObject types = formats.computeIfAbsent(format, k -> new JsonObject());
        if (!types.has(type)) types.add(type, new JsonArray());
        if (rows.isJsonArray()) {
            types.getAsJsonArray(type).addAll(rows.getAsJsonArray());
        } else {
            types.getAsJsonArray(type).add(rows);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] p = Http.subPath(ex).split("/");
        if (p.length != 3 || !p[0].equals("players")) {
            Http.notFound(ex, Http.subPath(ex));
            return;
        }
        if ("POST".equals(ex.getRequestMethod())) add(p[1], p[2], Http.jsonBody(ex));
        List<JsonObject> rows = rows(p[1], p[2]);
        if (rows == null) {
            Http.notFound(ex, "no rankings " + p[1] + "/" + p[2]);
            return;
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("rating").getAsInt()).reversed());
        String size = Http.query(ex).get("pageSize");
        int pageSize = size == null ? rows.size() : Integer.parseInt(size);
        JsonArray content = new JsonArray();
        for (int i = 0; i < rows.size() && i < pageSize; i++) content.add(rows.get(i));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("page", 0);
        pageInfo.addProperty("numPages", pageSize == 0 ? 0 : (rows.size() + pageSize - 1) / pageSize);
        pageInfo.addProperty("pageSize", pageSize);
        pageInfo.addProperty("numEntries", rows.size());
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.add("pageInfo", pageInfo);
        out.add("metadata", new JsonObject());
        Http.json(ex, 200, out);
    }

    private synchronized List<JsonObject> rows(String format, String type) {
        JsonObject types = formats.get(format);
        if (types == null || !types.has(type)) return null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : types.getAsJsonArray(type)) rows.add(e.getAsJsonObject());
        return rows;
    }
}
