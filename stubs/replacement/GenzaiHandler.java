/*
 * Part of the replacement server (stubs/replacement): the fantasy-prediction API (GenzaiApiClient, base property
 * genzai.url). Data folder genzai/: matches.json = [{"matchId","startDate","startTime","matchTitle","team1","team2",
 * "team1img","team2img"}]; fantasy/<matchId>.json = {"team1Name","team2Name","fantasyTeam1","fantasyTeam2",
 * "pitchReports":[..],"firstXi":[..],"secondXi":[..],"player_performance_analysis":[{"player_category_name",
 * "player_list":[{"player_name","player_description","player_form"}]}]}; series.json = {"indianSeries":[..],
 * "intlSeries":[..]} of {"id","date","tournament","tournamentId","statsId","visibility"}.
 * GET matches, fantasy/<matchId>, fantasy/<matchId>/detail (team names and fantasy team images), series/<key>.
 * POST matches (one match), fantasy/<matchId> (the prediction), series/<key> (one series) add data.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads matches, per-match predictions and series lists from JSON files once, at construction,
 * then serves them from memory. Every read and every POST append runs inside one lock on the
 * handler. The full views carry deep copies, so a later POST can't change a reply while it is
 * being written. An unknown path, match or series gives 404, and the detail view fills absent keys
 * with empty strings.
 */
final class GenzaiHandler implements HttpHandler {

    private final JsonArray matches = new JsonArray();
    private final Map<String, JsonObject> fantasy = new LinkedHashMap<>();
    private final Map<String, JsonArray> series = new LinkedHashMap<>();

    GenzaiHandler(File dataDir) throws IOException {
        JsonElement m = Http.readJson(new File(dataDir, "matches.json"));
        if (m != null) matches.addAll(m.getAsJsonArray());
        File[] files = new File(dataDir, "fantasy").listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                fantasy.put(f.getName().substring(0, f.getName().length() - 5), Http.readJson(f).getAsJsonObject());
            }
        }
        JsonElement s = Http.readJson(new File(dataDir, "series.json"));
        if (s != null) {
            for (Map.Entry<String, JsonElement> e : s.getAsJsonObject().entrySet()) {
                series.put(e.getKey(), e.getValue().getAsJsonArray());
            }
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] p = Http.subPath(ex).split("/");
        boolean post = "POST".equals(ex.getRequestMethod());
        JsonObject out = new JsonObject();
        synchronized (this) {
            if (p.length == 1 && p[0].equals("matches")) {
                if (post) matches.add(Http.jsonBody(ex));
                out.addProperty("status", "success");
                out.add("matches", matches.deepCopy());
            } else if (p.length >= 2 && p.length <= 3 && p[0].equals("fantasy")
                    && (p.length == 2 || p[2].equals("detail"))) {
                if (post && p.length == 2) fantasy.put(p[1], Http.jsonBody(ex).getAsJsonObject());
                JsonObject f = fantasy.get(p[1]);
                if (f == null) {
                    out = null;
                } else if (p.length == 2) {
                    out = f.deepCopy();
                } else {
                    for (String k : new String[]{"team1Name", "team2Name", "fantasyTeam1", "fantasyTeam2"}) {
                        out.add(k, f.has(k) ? f.get(k) : new JsonPrimitive(""));
                    }
                }
            } else if (p.length == 2 && p[0].equals("series")) {
                if (post) series.computeIfAbsent(p[1], k -> new JsonArray()).add(Http.jsonBody(ex));
                JsonArray data = series.get(p[1]);
                if (data == null) {
                    out = null;
                } else {
                    out.addProperty("status", "success");
                    out.add("data", data.deepCopy());
                }
            } else {
                out = null;
            }
        }
        if (out == null) {
            Http.notFound(ex, "not found: " + Http.subPath(ex));
        } else {
            Http.json(ex, 200, out);
        }
    }
}
