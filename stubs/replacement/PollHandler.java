/*
 * Part of the replacement server (stubs/replacement): the fan poll (stand-in DataSnapshot, base property poll.url).
 * Data folder poll/: <pollId>.json = {"visible":true,"pollTitle":str,"option1".."option4":str ("" or "-" = unused),
 * "1count".."4count":int}. GET polls/<pollId> gives the record; POST polls/<pollId>/vote with count=<1count..4count>
 * (form) adds one vote and gives the new record; POST polls/<pollId> with a JSON record sets the poll.
 */
package replacement;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds one JSON record per poll id. A POST to polls/<id> replaces the record, and a vote adds one
 * to 1count..4count, where an absent counter counts as 0. An unknown poll gives 404 and a bad
 * option gives 400.
 */
final class PollHandler implements HttpHandler {

    private final Map<String, JsonObject> polls = new TreeMap<>();

    PollHandler(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                polls.put(f.getName().substring(0, f.getName().length() - 5), Http.readJson(f).getAsJsonObject());
            }
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] p = Http.subPath(ex).split("/");
        boolean post = "POST".equals(ex.getRequestMethod());
        if (p.length < 2 || p.length > 3 || !p[0].equals("polls") || (p.length == 3 && !(post && p[2].equals("vote")))) {
            Http.notFound(ex, Http.subPath(ex));
            return;
        }
        JsonObject out;
        String error = null;
        synchronized (this) {
            if (post && p.length == 2) polls.put(p[1], Http.jsonBody(ex).getAsJsonObject());
            JsonObject poll = polls.get(p[1]);
            if (poll != null && p.length == 3) {
                String key = Http.form(new String(Http.body(ex), StandardCharsets.UTF_8)).get("count");
                if (key == null || !key.matches("[1-4]count")) {
                    error = "no option " + key;
                } else {
                    poll.addProperty(key, (poll.has(key) ? poll.get(key).getAsInt() : 0) + 1);
                }
            }
            out = poll == null ? null : poll.deepCopy();
        }
        if (out == null) {
            Http.notFound(ex, "no poll " + p[1]);
        } else if (error != null) {
            Http.json(ex, 400, Http.GSON.toJsonTree(java.util.Collections.singletonMap("error", error)));
        } else {
            Http.json(ex, 200, out);
        }
    }
}
