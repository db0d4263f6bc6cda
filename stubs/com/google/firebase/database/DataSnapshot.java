/*
 * Stand-in for the Firebase Realtime Database's com.google.firebase.database.DataSnapshot of the fan poll. Firebase
 * is not rebuilt: the poll record is read from and voted on at the poll server (system property poll.url; the
 * replacement server serves it under /poll/):
 * GET  <poll.url>polls/<pollId>            the record, e.g. {"visible":true,"pollTitle":"...","option1":"...","1count":3,...}
 * POST <poll.url>polls/<pollId>/vote       body count=<1count..4count>: adds one vote, answers the new record.
 * fetch/vote block: call them off the main thread and hand the snapshot to the poll listeners on the main thread.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final JsonElement value;

    public DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The record or child is present. */
    public boolean exists() {
        return value != null && !(value instanceof JsonNull);
    }

    /** A snapshot of one field (absent when there is no such field). */
    public DataSnapshot child(String key) {
        // Only a single key is looked up, so a path such as "a/b" finds nothing, where Firebase's
        // child() follows it.
        return new DataSnapshot(value instanceof JsonObject ? ((JsonObject) value).get(key) : null);
    }

    /** The value as Boolean, String, Integer, ... (null when absent). */
    public <T> T getValue(Class<T> type) {
        return exists() ? GSON.fromJson(value, type) : null;
    }

    private static String base() {
        return System.getProperty("poll.url", "https://poll-default-rtdb.firebaseio.com/");
    }

    /** The poll record with this id; a snapshot that does not exist when it can't be read. */
    public static DataSnapshot fetch(String pollId) {
        return request("GET", base() + "polls/" + pollId, null);
    }

    /** Adds one vote to countKey ("1count".."4count") of the poll and returns the new record. */
    public static DataSnapshot vote(String pollId, String countKey) {
        try {
            return request("POST", base() + "polls/" + pollId + "/vote", "count=" + URLEncoder.encode(countKey, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            return new DataSnapshot(null);
        }
    }

    private static DataSnapshot request(String method, String url, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status outside 200..299, like any timeout, I/O or JSON error below, gives a
            // snapshot whose exists() is false, so a failure looks the same as a missing poll.
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                return new DataSnapshot(null);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) body.write(chunk, 0, n);
            }
            return new DataSnapshot(new JsonParser().parse(new String(body.toByteArray(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return new DataSnapshot(null);
        }
    }
}
