/*
 * Part of the replacement server (stubs/replacement): Airtable (AirtableClient, base property airtable.url).
 * Data folder airtable/: <table>.json per table (IndianAds, LiveLinks) = {"records":[{"id","createdTime","fields":
 * {"Name","url","visibility"}}]}. GET <baseId>/<table> lists the table's records; POST <baseId>/<table> with
 * {"fields":{...}} (or {"records":[{"fields":{...}}]}) adds records, as Airtable's create does.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.util.Map;
import java.util.TreeMap;

final class AirtableHandler implements HttpHandler {

    private final Map<String, JsonArray> tables = new TreeMap<>();
    private int nextId = 1;

    AirtableHandler(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                JsonArray records = Http.readJson(f).getAsJsonObject().getAsJsonArray("records");
                String table = f.getName().substring(0, f.getName().length() - 5);
                tables.put(table, new JsonArray());
                for (JsonElement r : records) add(table, r.getAsJsonObject());
            }
        }
    }

    private synchronized JsonObject add(String table, JsonObject record) {
        JsonObject r = record.deepCopy();
        if (!r.has("id")) r.addProperty("id", "rec" + (nextId++));
        if (!r.has("createdTime")) r.addProperty("createdTime", Instant.now().toString());
        // An unknown table is created here on a POST; Airtable refuses a table that does not
        // exist.
        tables.computeIfAbsent(table, k -> new JsonArray()).add(r);
        return r;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        // The base id is never checked, so every base shares these tables.
        String[] p = Http.subPath(ex).split("/");
        if (p.length != 2) {
            Http.notFound(ex, Http.subPath(ex));
            return;
        }
        String table = p[1];
        if ("POST".equals(ex.getRequestMethod())) {
            JsonObject body = Http.jsonBody(ex).getAsJsonObject();
            JsonArray added = new JsonArray();
            if (body.has("records")) {
                for (JsonElement r : body.getAsJsonArray("records")) added.add(add(table, r.getAsJsonObject()));
            } else {
                added.add(add(table, body));
            }
            JsonObject out = new JsonObject();
            out.add("records", added);
            Http.json(ex, 200, out);
            return;
        }
        JsonObject out = new JsonObject();
        synchronized (this) {
            if (!tables.containsKey(table)) {
                Http.notFound(ex, "no table " + table);
                return;
            }
            // All records come back at once, with query parameters ignored; Airtable pages at 100
            // records with an offset.
            out.add("records", tables.get(table).deepCopy());
        }
        Http.json(ex, 200, out);
    }
}
