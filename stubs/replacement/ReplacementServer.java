/*
 * Replacement for the servers that the app calls and that can't be reached here (see README): one program on one
 * local port, each server under its own path prefix. It holds data, not answers: each handler loads its part of the
 * data folder given at start (stubs/data/<server>/ ships a small sample), takes more by POST, and computes each
 * reply from that data by the request's parameters.
 */
package replacement;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * start gives each prefix its own handler and its own subfolder of dataDir, and it must run before
 * urls or useFromApp, because they read the bound port. With port 0, the URLs carry the port that
 * was actually chosen.
 */
public final class ReplacementServer {

    /** Path prefix of each server, and the system property through which the app's client is pointed at it. */
    public static final String[][] SERVERS = {
            {"cricinfo", "cricinfo.url"},
            {"bdcrictime", "bdcrictime.url"},
            {"icc", "icc.url"},
            {"airtable", "airtable.url"},
            {"genzai", "genzai.url"},
            {"rss", "rss.url"},
            {"poll", "poll.url"},
            {"community", "community.url"},
    };

    private ReplacementServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) with the data in dataDir. */
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/cricinfo/", new CricinfoHandler(new File(dataDir, "cricinfo")));
        server.createContext("/bdcrictime/", new StatsHandler(new File(dataDir, "bdcrictime")));
        server.createContext("/icc/", new IccHandler(new File(dataDir, "icc")));
        server.createContext("/airtable/", new AirtableHandler(new File(dataDir, "airtable")));
        server.createContext("/genzai/", new GenzaiHandler(new File(dataDir, "genzai")));
        server.createContext("/rss/", new RssHandler(new File(dataDir, "rss")));
        server.createContext("/poll/", new PollHandler(new File(dataDir, "poll")));
        server.createContext("/community/", new CommunityHandler(new File(dataDir, "community")));
        server.start();
        return server;
    }

    /** The base URL of each server on a running replacement, by system property name. */
    public static Map<String, String> urls(HttpServer server) {
        Map<String, String> urls = new LinkedHashMap<>();
        for (String[] s : SERVERS) {
            urls.put(s[1], "http://127.0.0.1:" + server.getAddress().getPort() + "/" + s[0] + "/");
        }
        return urls;
    }

    /** Points the app's clients (in this JVM) at a running replacement. */
    public static void useFromApp(HttpServer server) {
        for (Map.Entry<String, String> e : urls(server).entrySet()) {
            System.setProperty(e.getKey(), e.getValue());
        }
    }

    /** java replacement.ReplacementServer [port [dataDir]]: serves until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        HttpServer server = start(port, dataDir);
        System.out.println("Replacement server on 127.0.0.1:" + server.getAddress().getPort() + " with " + dataDir);
        for (Map.Entry<String, String> e : urls(server).entrySet()) {
            System.out.println("  -D" + e.getKey() + "=" + e.getValue());
        }
    }
}
