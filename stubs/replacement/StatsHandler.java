/*
 * Part of the replacement server (stubs/replacement): bdcrictime (StatsApi, base property bdcrictime.url).
 * Data folder bdcrictime/: competitions/<cid>.json = {"players":[{"player":{"pid","short_name"},"team":{"abbr","logo_url"},
 * "batting":{"matches","runs","run4","run6","average","strike"},"bowling":{"matches","wickets","average","econ","bestinning"}}],
 * "teams":[{"team":{"abbr","logo_url","title"},"runs","wickets"}]}; iccranks.json = {"batsmen"|"bowlers"|"teams"|
 * "all-rounders":{"odis"|"t20s"|"tests":[{"player"|"team","rating","points"}]}}.
 * GET competitions/<cid>/stats/<kind> ranks the competition's players or teams for that stat; GET iccranks ranks every
 * list by rating. POST competitions/<cid> adds players/teams; POST iccranks adds rows (same shapes as the files).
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
 * Loads competition player and team lists and ICC rank lists, and appends POSTed rows under the
 * handler's lock. A stats request takes its row set and field from KINDS, puts the chosen
 * section's fields next to player and team, and drops rows that lack the field. It then sorts
 * descending or ascending, or for bowling figures by wickets down and then runs up, so "4/12"
 * comes before "4/20" and "3/5". Rank lists are copied, sorted by rating and numbered from 1 as
 * strings, and a number that can't be parsed counts as 0.
 */
final class StatsHandler implements HttpHandler {

    /** Stat kind: which list, which section of a player, which field, and whether the lowest comes first. */
    private static final String[][] KINDS = {
            {"batting_most_runs", "players", "batting", "runs", "desc"},
            {"batting_most_run4", "players", "batting", "run4", "desc"},
            {"batting_most_run6", "players", "batting", "run6", "desc"},
            {"batting_highest_average", "players", "batting", "average", "desc"},
            {"batting_highest_strikerate", "players", "batting", "strike", "desc"},
            {"bowling_top_wicket_takers", "players", "bowling", "wickets", "desc"},
            {"bowling_best_averages", "players", "bowling", "average", "asc"},
            {"bowling_best_economy_rates", "players", "bowling", "econ", "asc"},
            {"bowling_best_bowling_figures", "players", "bowling", "bestinning", "figures"},
            {"team_total_runs", "teams", null, "runs", "desc"},
            {"team_total_wickets", "teams", null, "wickets", "desc"},
    };

    private final Map<String, JsonObject> competitions = new TreeMap<>();
    private final JsonObject ranks = new JsonObject();

    StatsHandler(File dataDir) throws IOException {
        File[] files = new File(dataDir, "competitions").listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                addCompetition(f.getName().substring(0, f.getName().length() - 5), Http.readJson(f).getAsJsonObject());
            }
        }
        JsonElement r = Http.readJson(new File(dataDir, "iccranks.json"));
        if (r != null) addRanks(r.getAsJsonObject());
    }

    private synchronized void addCompetition(String cid, JsonObject data) {
        JsonObject c = competitions.computeIfAbsent(cid, k -> {
            JsonObject o = new JsonObject();
            o.add("players", new JsonArray());
            o.add("teams", new JsonArray());
            return o;
        });
        for (String list : new String[]{"players", "teams"}) {
            if (data.has(list)) c.getAsJsonArray(list).addAll(data.getAsJsonArray(list));
        }
    }

    private synchronized void addRanks(JsonObject data) {
        for (Map.Entry<String, JsonElement> kind : data.entrySet()) {
            if (!ranks.has(kind.getKey())) ranks.add(kind.getKey(), new JsonObject());
            JsonObject byFormat = ranks.getAsJsonObject(kind.getKey());
            for (Map.Entry<String, JsonElement> format : kind.getValue().getAsJsonObject().entrySet()) {
                if (!byFormat.has(format.getKey())) byFormat.add(format.getKey(), new JsonArray());
                byFormat.getAsJsonArray(format.getKey()).addAll(format.getValue().getAsJsonArray());
            }
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] p = Http.subPath(ex).split("/");
        boolean post = "POST".equals(ex.getRequestMethod());
        if (p.length == 1 && p[0].equals("iccranks")) {
            if (post) addRanks(Http.jsonBody(ex).getAsJsonObject());
            Http.json(ex, 200, envelope("ranks", rankings()));
        } else if (post && p.length == 2 && p[0].equals("competitions")) {
            addCompetition(p[1], Http.jsonBody(ex).getAsJsonObject());
            Http.json(ex, 200, competition(p[1]));
        } else if (!post && p.length == 4 && p[0].equals("competitions") && p[2].equals("stats")) {
            JsonObject c = competition(p[1]);
            String[] kind = kind(p[3]);
            if (c == null || kind == null) {
                Http.notFound(ex, "no competition " + p[1] + " or stat " + p[3]);
            } else {
                Http.json(ex, 200, envelope("stats", stats(c, kind)));
            }
        } else {
            Http.notFound(ex, Http.subPath(ex));
        }
    }

    private synchronized JsonObject competition(String cid) {
        return competitions.get(cid);
    }

    private static String[] kind(String name) {
        for (String[] k : KINDS) if (k[0].equals(name)) return k;
        return null;
    }

    private static JsonObject envelope(String key, JsonElement value) {
        JsonObject response = new JsonObject();
        response.add(key, value);
        if (value.isJsonArray()) response.addProperty("total_items", value.getAsJsonArray().size());
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.add("response", response);
        return o;
    }

    /** One row per player (or team) that has the stat, best first. */
    private synchronized JsonArray stats(JsonObject competition, String[] kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : competition.getAsJsonArray(kind[1])) {
            JsonObject src = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            if (kind[2] == null) {
                for (Map.Entry<String, JsonElement> f : src.entrySet()) row.add(f.getKey(), f.getValue());
            } else {
                if (!src.has(kind[2])) continue;
                row.add("player", src.get("player"));
                row.add("team", src.get("team"));
                for (Map.Entry<String, JsonElement> f : src.getAsJsonObject(kind[2]).entrySet()) row.add(f.getKey(), f.getValue());
            }
            if (!row.has(kind[3]) || row.get(kind[3]).isJsonNull() || row.get(kind[3]).getAsString().isEmpty()) continue;
            rows.add(row);
        }
        Comparator<JsonObject> order;
        if (kind[4].equals("figures")) {
            // "4/12": more wickets first, then fewer runs
            order = Comparator.<JsonObject>comparingInt(r -> -figure(r.get(kind[3]).getAsString(), 0))
                    .thenComparingInt(r -> figure(r.get(kind[3]).getAsString(), 1));
        } else {
            Comparator<JsonObject> byValue = Comparator.comparingDouble(r -> number(r.get(kind[3])));
            order = kind[4].equals("asc") ? byValue : byValue.reversed();
        }
        rows.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r);
        return out;
    }

    private static int figure(String text, int part) {
        String[] s = text.split("/");
        try {
            return Integer.parseInt(s[part].trim());
        } catch (RuntimeException e) {
            return part == 0 ? 0 : Integer.MAX_VALUE;
        }
    }

    private static double number(JsonElement e) {
        try {
            return Double.parseDouble(e.getAsString());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** Every list of iccranks, highest rating first, with its rank. */
    private synchronized JsonObject rankings() {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> kind : ranks.entrySet()) {
            JsonObject byFormat = new JsonObject();
            for (Map.Entry<String, JsonElement> format : kind.getValue().getAsJsonObject().entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : format.getValue().getAsJsonArray()) rows.add(e.getAsJsonObject().deepCopy());
                rows.sort(Comparator.comparingDouble((JsonObject r) -> number(r.get("rating"))).reversed());
                JsonArray list = new JsonArray();
                for (int i = 0; i < rows.size(); i++) {
                    rows.get(i).addProperty("rank", String.valueOf(i + 1));
                    list.add(rows.get(i));
                }
                byFormat.add(format.getKey(), list);
            }
            out.add(kind.getKey(), byFormat);
        }
        return out;
    }
}
