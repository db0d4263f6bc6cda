/*
 * Part of the replacement server (stubs/replacement): stands in for the ESPNcricinfo consumer API
 * (https://hs-consumer-api.espncricinfo.com/v1/), served under /cricinfo/.
 *
 * Data folder (stubs/data/cricinfo/): one file per kind of record, each a JSON array of objects in the shapes the app
 * reads (see the sample). A record is known by its id key; a file may be missing.
 *   series.json      key objectId   {"objectId","name","longName",...}
 *   matches.json     key objectId   an ESPN match: {"objectId","title","stage":"LIVE"|"SCHEDULED"|"FINISHED","status",
 *                                   "statusText","startTime","format","winnerTeamId","ground",
 *                                   "series":{"objectId"},"teams":[{"score","scoreInfo","team":{"id","name",
 *                                   "abbreviation","image"}}, ...], "scheduledOvers" (optional)}
 *   live.json        key matchId    the match home page's content: {"matchId","headToHead","matchPlayers",
 *                                   "livePerformance","recentBallCommentary","supportInfo","innings"(optional)}
 *   scorecards.json  key matchId    {"matchId","innings":[{"team","runs","wickets","overs","extras",
 *                                   "inningBatsmen":[...],"inningBowlers":[...],"inningFallOfWickets":[...]}]}
 *   squads.json      key matchId    {"matchId","teamPlayers":[{"team":{"id",...},"players":[{"player":{...},
 *                                   "playingXi":true|false}]}]}
 *   players.json     key objectId   a player's fields ("longName","country","dateOfBirth","image",...) plus "teams"
 *                                   and "careerAverages", which the player page sends as its content
 *   standings.json   key seriesId   {"seriesId","groups":[{"name","teamStats":[...]}]}
 * POST /cricinfo/_data/<kind> with one such object or an array of them adds the records or replaces those with the
 * same id (kept in memory only).
 *
 * Replies are computed from these records by the request's parameters: pages/matches/current lists the live
 * matches, the upcoming ones by start time and each series' latest finished one; pages/series/schedule gives the
 * series' matches, fixtures=true the scheduled ones and false the finished ones; pages/match/* look the match up by
 * seriesId and matchId (squad-players sends whole squads, team-players only the players marked playingXi); the
 * match home's innings summary comes from the scorecard and its teams from the match when live.json gives none. An
 * unknown id gets a 404 JSON error.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CricinfoHandler implements HttpHandler {

    /** Each kind of record and the key that identifies a record of it. */
    private static final String[][] KINDS = {
            {"series", "objectId"},
            {"matches", "objectId"},
            {"live", "matchId"},
            {"scorecards", "matchId"},
            {"squads", "matchId"},
            {"players", "objectId"},
            {"standings", "seriesId"},
    };

    /** kind -> id -> record, in the order read. */
    private final Map<String, Map<String, JsonObject>> data = new LinkedHashMap<>();

    CricinfoHandler(File dataDir) {
        for (String[] kind : KINDS) {
            data.put(kind[0], new LinkedHashMap<String, JsonObject>());
            try {
                JsonElement records = Http.readJson(new File(dataDir, kind[0] + ".json"));
                if (records != null) put(kind[0], records);
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("cricinfo data " + kind[0] + ".json: " + e.getMessage(), e);
            }
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = Http.subPath(ex);
            if (path.startsWith("_data/") && "POST".equals(ex.getRequestMethod())) {
                String kind = path.substring("_data/".length());
                if (!data.containsKey(kind)) {
                    Http.notFound(ex, "unknown kind " + kind);
                    return;
                }
                int n = put(kind, Http.jsonBody(ex));
                JsonObject ok = new JsonObject();
                ok.addProperty("stored", n);
                Http.json(ex, 200, ok);
                return;
            }
            Map<String, String> q = Http.query(ex);
            JsonObject reply;
            switch (path) {
                case "pages/matches/current":
                    reply = currentMatches();
                    break;
                case "pages/series/schedule":
                    reply = schedule(q.get("seriesId"), q.get("fixtures"));
                    break;
                case "pages/series/home":
                    reply = seriesHome(q.get("seriesId"));
                    break;
                case "pages/series/standings":
                    reply = standings(q.get("seriesId"));
                    break;
                case "pages/match/home":
                    reply = matchHome(q.get("seriesId"), q.get("matchId"));
                    break;
                case "pages/match/scorecard":
                    reply = scorecard(q.get("seriesId"), q.get("matchId"));
                    break;
                case "pages/match/squad-players":
                    reply = players(q.get("seriesId"), q.get("matchId"), false);
                    break;
                case "pages/match/team-players":
                    reply = players(q.get("seriesId"), q.get("matchId"), true);
                    break;
                case "pages/player/home":
                    reply = playerHome(q.get("playerId"));
                    break;
                default:
                    Http.notFound(ex, "no such page " + path);
                    return;
            }
            if (reply == null) {
                Http.notFound(ex, "unknown id in " + ex.getRequestURI().getRawQuery());
            } else {
                Http.json(ex, 200, reply);
            }
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("error", String.valueOf(e));
            Http.json(ex, 400, err);
        }
    }

    /** Adds one record or an array of records of a kind, replacing those with the same id. */
    private synchronized int put(String kind, JsonElement records) {
        String key = null;
        for (String[] k : KINDS) if (k[0].equals(kind)) key = k[1];
        JsonArray list = new JsonArray();
        if (records.isJsonArray()) list = records.getAsJsonArray(); else list.add(records);
        for (JsonElement e : list) {
            JsonObject record = e.getAsJsonObject();
            if (!record.has(key)) throw new IllegalArgumentException(kind + " record without " + key + ": " + record);
            data.get(kind).put(record.get(key).getAsString(), record);
        }
        return list.size();
    }

    private JsonObject get(String kind, String id) {
        return id == null ? null : data.get(kind).get(id);
    }

    /** A match as the replies carry it: its record with its series filled in from the series record. */
    private JsonObject match(JsonObject record) {
        JsonObject m = record.deepCopy();
        JsonObject series = get("series", seriesIdOf(record));
        if (series != null) {
            JsonObject s = m.has("series") ? m.getAsJsonObject("series") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : series.entrySet()) {
                if (!s.has(e.getKey())) s.add(e.getKey(), e.getValue().deepCopy());
            }
            m.add("series", s);
        }
        m.remove("scheduledOvers");
        return m;
    }

    private static String seriesIdOf(JsonObject match) {
        JsonElement s = match.get("series");
        return s != null && s.isJsonObject() && s.getAsJsonObject().has("objectId")
                ? s.getAsJsonObject().get("objectId").getAsString() : null;
    }

    private static String stage(JsonObject match) {
        return match.has("stage") ? match.get("stage").getAsString() : "SCHEDULED";
    }

    private static String startTime(JsonObject match) {
        return match.has("startTime") ? match.get("startTime").getAsString() : "";
    }

    /** The match of the given series and id, or null. */
    private synchronized JsonObject findMatch(String seriesId, String matchId) {
        JsonObject m = get("matches", matchId);
        return m != null && seriesId != null && seriesId.equals(seriesIdOf(m)) ? m : null;
    }

    private synchronized JsonObject currentMatches() {
        List<JsonObject> live = new ArrayList<>();
        List<JsonObject> upcoming = new ArrayList<>();
        Map<String, JsonObject> latestFinished = new LinkedHashMap<>();
        for (JsonObject m : data.get("matches").values()) {
            String stage = stage(m);
            if (stage.equals("LIVE")) {
                live.add(m);
            } else if (stage.equals("FINISHED")) {
                JsonObject last = latestFinished.get(seriesIdOf(m));
                if (last == null || startTime(m).compareTo(startTime(last)) > 0) latestFinished.put(seriesIdOf(m), m);
            } else {
                upcoming.add(m);
            }
        }
        upcoming.sort(Comparator.comparing(CricinfoHandler::startTime));
        JsonArray matches = new JsonArray();
        for (JsonObject m : live) matches.add(match(m));
        for (JsonObject m : upcoming) matches.add(match(m));
        for (JsonObject m : latestFinished.values()) matches.add(match(m));
        JsonObject reply = new JsonObject();
        reply.add("matches", matches);
        return reply;
    }

    private synchronized JsonObject schedule(String seriesId, String fixtures) {
        if (get("series", seriesId) == null) return null;
        boolean upcoming = Boolean.parseBoolean(fixtures);
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject m : data.get("matches").values()) {
            if (seriesId.equals(seriesIdOf(m)) && stage(m).equals(upcoming ? "SCHEDULED" : "FINISHED")) selected.add(m);
        }
        selected.sort(Comparator.comparing(CricinfoHandler::startTime));
        JsonArray matches = new JsonArray();
        for (JsonObject m : selected) matches.add(match(m));
        JsonObject content = new JsonObject();
        content.add("matches", matches);
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        return reply;
    }

    private synchronized JsonObject seriesHome(String seriesId) {
        JsonObject series = get("series", seriesId);
        if (series == null) return null;
        JsonObject reply = new JsonObject();
        reply.add("series", series.deepCopy());
        reply.add("content", schedule(seriesId, "true").getAsJsonObject("content"));
        return reply;
    }

    private synchronized JsonObject standings(String seriesId) {
        JsonObject series = get("series", seriesId);
        if (series == null) return null;
        JsonObject record = get("standings", seriesId);
        JsonObject standings = new JsonObject();
        standings.add("groups", record != null && record.has("groups") ? record.get("groups").deepCopy() : new JsonArray());
        JsonObject content = new JsonObject();
        content.add("standings", standings);
        JsonObject reply = new JsonObject();
        reply.add("series", series.deepCopy());
        reply.add("content", content);
        return reply;
    }

    private synchronized JsonObject matchHome(String seriesId, String matchId) {
        JsonObject m = findMatch(seriesId, matchId);
        if (m == null) return null;
        JsonObject live = get("live", matchId);
        JsonObject content = live != null ? live.deepCopy() : new JsonObject();
        content.remove("matchId");
        if (!content.has("innings")) content.add("innings", inningsSummary(m, get("scorecards", matchId)));
        if (!content.has("matchPlayers") && m.has("teams")) {
            JsonArray teamPlayers = new JsonArray();
            for (JsonElement t : m.getAsJsonArray("teams")) {
                JsonObject team = new JsonObject();
                team.add("team", t.getAsJsonObject().get("team").deepCopy());
                teamPlayers.add(team);
            }
            JsonObject matchPlayers = new JsonObject();
            matchPlayers.add("teamPlayers", teamPlayers);
            content.add("matchPlayers", matchPlayers);
        }
        JsonObject reply = new JsonObject();
        reply.add("match", match(m));
        reply.add("content", content);
        return reply;
    }

    /** Runs, wickets, overs and balls of each innings of the scorecard, with the balls the innings may last. */
    private static JsonArray inningsSummary(JsonObject match, JsonObject scorecard) {
        int maxOvers = match.has("scheduledOvers") ? match.get("scheduledOvers").getAsInt()
                : "T20".equals(formatOf(match)) || "T20I".equals(formatOf(match)) ? 20
                : "ODI".equals(formatOf(match)) ? 50 : 0;
        JsonArray out = new JsonArray();
        if (scorecard == null || !scorecard.has("innings")) return out;
        for (JsonElement e : scorecard.getAsJsonArray("innings")) {
            JsonObject inning = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            for (String k : new String[]{"team", "runs", "wickets", "overs"}) {
                if (inning.has(k)) s.add(k, inning.get(k).deepCopy());
            }
            double overs = inning.has("overs") ? inning.get("overs").getAsDouble() : 0;
            int whole = (int) overs;
            s.addProperty("balls", whole * 6 + (int) Math.round((overs - whole) * 10));
            s.addProperty("totalBalls", maxOvers * 6);
            out.add(s);
        }
        return out;
    }

    private static String formatOf(JsonObject match) {
        return match.has("format") ? match.get("format").getAsString() : "";
    }

    private synchronized JsonObject scorecard(String seriesId, String matchId) {
        JsonObject m = findMatch(seriesId, matchId);
        if (m == null) return null;
        JsonObject record = get("scorecards", matchId);
        JsonObject content = new JsonObject();
        content.add("innings", record != null && record.has("innings") ? record.get("innings").deepCopy() : new JsonArray());
        JsonObject reply = new JsonObject();
        reply.add("match", match(m));
        reply.add("content", content);
        return reply;
    }

    /** Squads of both teams, or (playingXiOnly) the players marked playingXi; no teams without a squad record. */
    private synchronized JsonObject players(String seriesId, String matchId, boolean playingXiOnly) {
        JsonObject m = findMatch(seriesId, matchId);
        if (m == null) return null;
        JsonObject record = get("squads", matchId);
        JsonArray teamPlayers = new JsonArray();
        if (record != null && record.has("teamPlayers")) {
            for (JsonElement e : record.getAsJsonArray("teamPlayers")) {
                JsonObject team = e.getAsJsonObject().deepCopy();
                JsonArray players = new JsonArray();
                if (team.has("players")) {
                    for (JsonElement p : team.getAsJsonArray("players")) {
                        JsonObject player = p.getAsJsonObject();
                        boolean inXi = player.has("playingXi") && player.get("playingXi").getAsBoolean();
                        if (!playingXiOnly || inXi) players.add(player);
                    }
                }
                team.add("players", players);
                teamPlayers.add(team);
            }
        }
        JsonObject matchPlayers = new JsonObject();
        matchPlayers.add("teamPlayers", teamPlayers);
        JsonObject content = new JsonObject();
        content.add("matchPlayers", matchPlayers);
        JsonObject reply = new JsonObject();
        reply.add("match", match(m));
        reply.add("content", content);
        return reply;
    }

    private synchronized JsonObject playerHome(String playerId) {
        JsonObject record = get("players", playerId);
        if (record == null) return null;
        JsonObject player = record.deepCopy();
        JsonObject content = new JsonObject();
        for (String k : new String[]{"teams", "careerAverages"}) {
            if (player.has(k)) content.add(k, player.remove(k));
        }
        JsonObject reply = new JsonObject();
        reply.add("player", player);
        reply.add("content", content);
        return reply;
    }
}
