package liveline.ipl2021.miscellaneous;

import static liveline.ipl2021.TestSupport.waitFor;

import callbacks.CommentCallback;
import callbacks.GoogleLoginListener;
import callbacks.LoginListener;
import callbacks.PostCallback;
import callbacks.ReactCallback;
import callbacks.SignUpCallback;
import callbacks.UploadCallback;
import callbacks.UserNameCallback;
import app.listener.RecordsListener;
import listener.CurrentMatchesListener;
import listener.LiveScoreListener;
import listener.MatchesCallback;
import listener.PlayerDataCallback;
import listener.PlayingXiCallback;
import listener.ScorecardListener;
import listener.SeriesHomeListener;
import listener.StandingsListener;
import liveline.ipl2021.HncApi.CommentRoot;
import liveline.ipl2021.HncApi.LoginRoot;
import liveline.ipl2021.HncApi.PostRoot;
import liveline.ipl2021.HncApi.ReactRoot;
import liveline.ipl2021.HncApi.SignUpRoot;
import liveline.ipl2021.HncApi.UpdatePPRoot;
import liveline.ipl2021.HncApi.UploadPostRoot;
import liveline.ipl2021.HncApi.UserNameRoot;
import liveline.ipl2021.espnapi.CurrentMatchesContentModel;
import liveline.ipl2021.espnapi.EspnStandingResponseModel;
import liveline.ipl2021.espnapi.LiveScoreContentModel;
import liveline.ipl2021.espnapi.MatchesContentModel;
import liveline.ipl2021.espnapi.PlayerDataResponseModel;
import liveline.ipl2021.espnapi.PlayingXiContentModel;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import liveline.ipl2021.espnapi.TopBBResponseModel;
import liveline.ipl2021.bdcrictime.RankingResponseModel;
import liveline.ipl2021.bdcrictime.StatResponseModel;
import statlisteners.PlayerRankingsListener;
import statlisteners.RankingDataCallback;
import statlisteners.StatsCallback;
import uploads.PostResultHandler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/** One listener for every community call and for the data clients' calls (Cricinfo, ad table, rankings, stats): it
 *  keeps what arrived (a reply, or the failure) for the test to read. */
final class Replies implements PostCallback, CommentCallback, ReactCallback, UserNameCallback, SignUpCallback,
        LoginListener, GoogleLoginListener, UploadCallback, PostResultHandler, RecordsListener, PlayerRankingsListener,
        StatsCallback, RankingDataCallback, CurrentMatchesListener, MatchesCallback, LiveScoreListener, ScorecardListener,
        PlayingXiCallback, PlayerDataCallback, StandingsListener, SeriesHomeListener {
    volatile Object reply;
    volatile String error;
    volatile boolean failed;

    /** A reply or a failure has arrived. */
    boolean done() {
        return reply != null || failed;
    }

    /** Runs the main looper until a reply or a failure has arrived (bounded), and gives the reply. */
    @SuppressWarnings("unchecked")
    <T> T await() throws Exception {
        waitFor(this::done);
        return (T) reply;
    }

    @Override public void onPostLoaded(PostRoot postRoot) { reply = postRoot; }
    @Override public void onSuccess(CommentRoot commentRoot) { reply = commentRoot; }
    @Override public void onReactStart() { }
    @Override public void onReactLoaded(ReactRoot reactRoot) { reply = reactRoot; }
    @Override public void onStart() { }
    @Override public void onUserLoaded(UserNameRoot userNameRoot) { reply = userNameRoot; }
    @Override public void onSignUpResponse(SignUpRoot response) { reply = response; }
    @Override public void onSignUpFailed() { failed = true; }
    @Override public void onLoginSuccess(LoginRoot loginRoot) { reply = loginRoot; }
    @Override public void onLoginFailed() { failed = true; }
    @Override public void a(String message) { error = message; failed = true; }
    @Override public void b(LoginRoot root) { reply = root; }
    @Override public void onUploaded(UpdatePPRoot root) { reply = root; }
    @Override public void onResult(UploadPostRoot uploadPostRoot) { reply = uploadPostRoot; }
    @Override public void onError(String message) { error = message; failed = true; }
    @Override public void onSuccess(liveline.ipl2021.airtable.Root root) { reply = root; }
    @Override public void onFailure() { failed = true; }
    @Override public void onRankingsLoaded(liveline.ipl2021.cricketausapi.Root root) { reply = root; }
    @Override public void onRankingsFailed() { failed = true; }
    @Override public void onFetch(StatResponseModel statResponse) { reply = statResponse; }
    @Override public void onError() { failed = true; }
    @Override public void onSuccess(RankingResponseModel rankingResponseModel) { reply = rankingResponseModel; }
    @Override public void onEmpty() { }
    @Override public void onSuccess(CurrentMatchesContentModel content) { reply = content; }
    @Override public void onMatchesLoaded(MatchesContentModel matches) { reply = matches; }
    @Override public void onLiveScoreLoaded(LiveScoreContentModel liveScore) { reply = liveScore; }
    @Override public void onScorecardLoaded(ScorecardContentModel scorecard) { reply = scorecard; }
    @Override public void onPlayingXiLoaded(PlayingXiContentModel players) { reply = players; }
    @Override public void onSuccess(PlayerDataResponseModel player) { reply = player; }
    @Override public void onResponse(EspnStandingResponseModel standings) { reply = standings; }
    @Override public void onSuccess(TopBBResponseModel seriesHome) { reply = seriesHome; }

    /** GET on the replacement (e.g. the debug path with the pending verification codes). */
    static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** The code that the replacement sent to email (as a person reads it from the server's log). */
    static String code(String email) throws Exception {
        String json = new String(get(System.getProperty("community.url") + "debug/codes?email=" + email), StandardCharsets.UTF_8);
        JsonObject o = new JsonParser().parse(json).getAsJsonObject();
        return o.get("code").isJsonNull() ? null : o.get("code").getAsString();
    }

    /** A small data folder: two users, a post of each, one page ("hnc") post, a comment and a reaction. */
    static java.io.File sample(java.io.File dir) throws Exception {
        liveline.ipl2021.TestSupport.write(dir, "community/users.json", "["
                + "{\"uuid\":\"u1\",\"userName\":\"Asha\",\"email\":\"asha@example.org\",\"password\":\"secret1\",\"pp\":\"\",\"verified\":true},"
                + "{\"uuid\":\"u2\",\"userName\":\"Ravi\",\"email\":\"ravi@example.org\",\"password\":\"secret2\",\"pp\":\"r.png\",\"verified\":true}]");
        liveline.ipl2021.TestSupport.write(dir, "community/posts.json", "["
                + "{\"id\":1,\"postData\":\"first\",\"uploadedBy\":\"u1\",\"postImg\":\"\",\"time\":\"1700000000000\"},"
                + "{\"id\":2,\"postData\":\"second\",\"uploadedBy\":\"u2\",\"postImg\":\"\",\"time\":\"1700000100000\"},"
                + "{\"id\":3,\"postData\":\"page news\",\"uploadedBy\":\"hnc\",\"postImg\":\"\",\"time\":\"1700000200000\",\"hnc\":true}]");
        liveline.ipl2021.TestSupport.write(dir, "community/comments.json",
                "[{\"postId\":1,\"commentId\":1,\"commentatorId\":\"u2\",\"comment\":\"nice\",\"time\":1700000050000}]");
        liveline.ipl2021.TestSupport.write(dir, "community/reacts.json", "[{\"postId\":1,\"reactorId\":\"u2\",\"type\":1}]");
        return dir;
    }

    /** For each test: the replacement on the sample data (in a fresh folder) and a community client pointed at it;
     *  the server stops and the folder goes after the test. */
    static final class SampleServer extends ExternalResource {
        private final TemporaryFolder tmp = new TemporaryFolder();
        private HttpServer server;
        HncApiClient client;

        @Override
        protected void before() throws Throwable {
            tmp.create();
            server = liveline.ipl2021.TestSupport.startServer(sample(tmp.getRoot()));
            client = new HncApiClient();
        }

        @Override
        protected void after() {
            server.stop(0);
            tmp.delete();
        }
    }
}
