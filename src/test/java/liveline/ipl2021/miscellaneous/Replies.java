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
import liveline.ipl2021.HncApi.CommentRoot;
import liveline.ipl2021.HncApi.LoginRoot;
import liveline.ipl2021.HncApi.PostRoot;
import liveline.ipl2021.HncApi.ReactRoot;
import liveline.ipl2021.HncApi.SignUpRoot;
import liveline.ipl2021.HncApi.UpdatePPRoot;
import liveline.ipl2021.HncApi.UploadPostRoot;
import liveline.ipl2021.HncApi.UserNameRoot;
import uploads.PostResultHandler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** One listener for every community call: it keeps what arrived (a reply, or the failure) for the test to read. */
final class Replies implements PostCallback, CommentCallback, ReactCallback, UserNameCallback, SignUpCallback,
        LoginListener, GoogleLoginListener, UploadCallback, PostResultHandler {
    Object reply;
    String error;
    boolean failed;

    /** Runs the main looper until a reply or a failure has arrived (bounded), and gives the reply. */
    @SuppressWarnings("unchecked")
    <T> T await() throws Exception {
        waitFor(() -> reply != null || failed);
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
}
