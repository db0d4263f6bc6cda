/*
 * Part of the replacement server (stubs/replacement): the news feeds (NewsFragment, base property rss.url; each feed
 * is <rss.url><feed host>/feed/, e.g. crictracker.com/feed/). Data folder rss/: <feed host>.json = {"title","link",
 * "items":[{"title","link","author","date":"2026-12-01T10:00:00Z","image":url,"paragraphs":[text,...]}]}.
 * GET <feed>/feed/ gives an RSS 2.0 feed of the items, newest first (pubDate "EEE, d MMM yyyy HH:mm:ss +0000",
 * content:encoded with the image and the paragraphs); POST <feed>/feed/ adds one item.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps one JSON feed per host key and renders it as RSS 2.0 text on every GET, under the same
 * lock that POST appends use. Items are sorted newest first by their ISO-8601 date, and a date
 * that fails to parse fails the request. Titles and authors go into CDATA unescaped, while all
 * other text is XML-escaped.
 */
final class RssHandler implements HttpHandler {

    private static final DateTimeFormatter PUB_DATE =
            DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss '+0000'", Locale.US).withZone(ZoneOffset.UTC);

    private final Map<String, JsonObject> feeds = new TreeMap<>();

    RssHandler(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                feeds.put(f.getName().substring(0, f.getName().length() - 5), Http.readJson(f).getAsJsonObject());
            }
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] p = Http.subPath(ex).split("/");
        if (p.length != 2 || !p[1].equals("feed")) {
            Http.notFound(ex, Http.subPath(ex));
            return;
        }
        String xml;
        synchronized (this) {
            if ("POST".equals(ex.getRequestMethod())) {
                JsonObject feed = feeds.computeIfAbsent(p[0], k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", k);
                    o.addProperty("link", "https://" + k + "/");
                    return o;
                });
                if (!feed.has("items")) feed.add("items", new JsonArray());
                feed.getAsJsonArray("items").add(Http.jsonBody(ex));
            }
            JsonObject feed = feeds.get(p[0]);
            xml = feed == null ? null : rss(feed);
        }
        if (xml == null) {
            Http.notFound(ex, "no feed " + p[0]);
        } else {
            Http.send(ex, 200, "application/rss+xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String rss(JsonObject feed) {
        List<JsonObject> items = new ArrayList<>();
        if (feed.has("items")) for (JsonElement e : feed.getAsJsonArray("items")) items.add(e.getAsJsonObject());
        items.sort(Comparator.comparing((JsonObject i) -> Instant.parse(i.get("date").getAsString())).reversed());
        StringBuilder b = new StringBuilder();
        b.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"")
                .append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n<channel>\n")
                .append("<title>").append(escape(text(feed, "title"))).append("</title>\n")
                .append("<link>").append(escape(text(feed, "link"))).append("</link>\n");
        for (JsonObject i : items) {
            b.append("<item>\n")
                    .append("<title><![CDATA[").append(text(i, "title")).append("]]></title>\n")
                    .append("<link>").append(escape(text(i, "link"))).append("</link>\n")
                    .append("<dc:creator><![CDATA[").append(text(i, "author")).append("]]></dc:creator>\n")
                    .append("<pubDate>").append(PUB_DATE.format(Instant.parse(text(i, "date")))).append("</pubDate>\n")
                    .append("<guid isPermaLink=\"false\">").append(escape(text(i, "link"))).append("</guid>\n");
            StringBuilder html = new StringBuilder();
            if (i.has("image")) {
                html.append("<figure><img src=\"").append(escape(text(i, "image"))).append("\" /></figure>");
            }
            if (i.has("paragraphs")) {
                for (JsonElement para : i.getAsJsonArray("paragraphs")) {
                    html.append("<p>").append(escape(para.getAsString())).append("</p>");
                }
            }
            b.append("<content:encoded><![CDATA[").append(html).append("]]></content:encoded>\n")
                    .append("</item>\n");
        }
        return b.append("</channel>\n</rss>\n").toString();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
