/*
 * Part of the replacement server (stubs/replacement): the app's own community backend (base property community.url,
 * clients liveline.ipl2021.miscellaneous.HncApiClient and PostApiClient). It keeps users, verification codes, posts,
 * comments and reactions in memory, loaded at start from the data folder community/:
 *   users.json    [{"uuid","userName","email","password","pp","verified":bool,"googleId"}]
 *   posts.json    [{"id":int,"postData":str,"uploadedBy":uuid,"postImg":str|"","time":"<epoch ms>","hnc":bool}]
 *                 (hnc = a post of the app's own sports page, read through hncPost / hncComments / hncComment)
 *   comments.json [{"postId":int,"commentId":int,"commentatorId":uuid,"comment":str,"time":<epoch ms>}]
 *   reacts.json   [{"postId":int,"reactorId":uuid,"type":0..5}]   (0 like, 1 love, 2 laugh, 3 wow, 4 sad, 5 angry)
 *   pp/<file>, profileImage/<file>   profile pictures and post images
 * Every call is under ourapi/ (GET with query parameters; POST with a form, or multipart for uploads); see the
 * client for names and parameters. Refusals are ordinary replies whose flags (matched, registered, verified, status,
 * postUploaded, ...) are false, with a "msg"; only googleSignIn without googleId or e-mail answers 400.
 * Sign-up and forgot-password (and resendCode) make a six-digit code for the e-mail: it is printed on standard output
 * ("[community] verification code for <email>: <code>") and kept, and GET debug/codes?email=<email> gives
 * {"email":..,"code":..} (without email: all pending codes). POST ourapi/verify with email and code checks it.
 * Nothing is written back to the data folder.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class CommunityHandler implements HttpHandler {

    static final String[] REACTS = {"like", "love", "laugh", "wow", "sad", "angry"};

    static final class User {
        String uuid, userName, email, password, pp, googleId;
        boolean verified;
    }

    static final class Post {
        int id;
        String postData, uploadedBy, postImg, time;
        boolean hnc;
    }

    static final class Comment {
        int postId, commentId;
        String commentatorId, comment;
        long time;
    }

    static final class React {
        int postId, type;
        String reactorId;
    }

    private final File dataDir;
    private final List<User> users;
    private final List<Post> posts;
    private final List<Comment> comments;
    private final List<React> reacts;
    /** Pending verification code by e-mail. */
    final Map<String, String> codes = new LinkedHashMap<>();
    /** Uploaded images by path ("pp/<file>", "profileImage/<file>"). */
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();

    CommunityHandler(File dataDir) throws IOException {
        this.dataDir = dataDir;
        users = load("users.json", new TypeToken<List<User>>() { });
        posts = load("posts.json", new TypeToken<List<Post>>() { });
        comments = load("comments.json", new TypeToken<List<Comment>>() { });
        reacts = load("reacts.json", new TypeToken<List<React>>() { });
    }

    private <T> List<T> load(String name, TypeToken<List<T>> type) throws IOException {
        JsonElement json = Http.readJson(new File(dataDir, name));
        List<T> list = json == null ? null : Http.GSON.fromJson(json, type.getType());
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = Http.subPath(ex);
        if (path.startsWith("ourapi/pp/") || path.startsWith("ourapi/profileImage/")) {
            image(ex, path.substring("ourapi/".length()));
            return;
        }
        Map<String, String> p = new HashMap<>(Http.query(ex));
        Map<String, byte[]> files = new HashMap<>();
        if ("POST".equals(ex.getRequestMethod())) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = Http.body(ex);
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type, p, files);
            } else {
                p.putAll(Http.form(new String(body, StandardCharsets.UTF_8)));
            }
        }
        Object reply;
        synchronized (this) {
            reply = reply(path, p, files);
        }
        if (reply == null) {
            Http.notFound(ex, path);
        } else if (reply instanceof Integer) {
            Http.json(ex, (Integer) reply, msg("missing googleId or email"));
        } else {
            Http.json(ex, 200, reply);
        }
    }

    private Object reply(String path, Map<String, String> p, Map<String, byte[]> files) {
        switch (path) {
            case "ourapi/post": return post(p, false);
            case "ourapi/hncPost": return post(p, true);
            case "ourapi/userPosts": return userPosts(p);
            case "ourapi/comments": return comments(p, false);
            case "ourapi/hncComments": return comments(p, true);
            case "ourapi/comment": return comment(p, false);
            case "ourapi/hncComment": return comment(p, true);
            case "ourapi/userName": return userName(p);
            case "ourapi/react": return react(p);
            case "ourapi/updatePP": return updatePP(p, files);
            case "ourapi/updateUserName": return updateUserName(p);
            case "ourapi/signUp": return signUp(p);
            case "ourapi/forgetPassword": return sendCode(p, "forgot");
            case "ourapi/resendCode": return sendCode(p, p.get("type"));
            case "ourapi/verify": return verify(p);
            case "ourapi/googleSignIn": return googleSignIn(p);
            case "ourapi/uploadPost": return uploadPost(p, files, true);
            case "ourapi/uploadPostNoImage": return uploadPost(p, files, false);
            case "debug/codes": return codes(p);
            default: return null;
        }
    }

    // ---- accounts ----

    private JsonObject signUp(Map<String, String> p) {
        String userName = p.get("userName"), email = p.get("email"), password = p.get("password");
        JsonObject out = new JsonObject();
        out.addProperty("matched", false);
        out.addProperty("registered", false);
        out.addProperty("status", false);
        if (empty(userName) || empty(email) || empty(password)) {
            out.addProperty("msg", "empty fields");
            return out;
        }
        User user = userByEmail(email);
        if (user != null && user.verified) {
            out.addProperty("matched", true);
            out.addProperty("status", true);
            out.addProperty("msg", "user already exists");
            return out;
        }
        if (user == null) {
            user = new User();
            user.uuid = UUID.randomUUID().toString();
            user.email = email;
            user.pp = "";
            users.add(user);
        }
        user.userName = userName;
        user.password = password;
        newCode(email, "signup");
        out.addProperty("registered", true);
        out.addProperty("status", true);
        out.addProperty("userName", userName);
        out.addProperty("msg", "code sent");
        return out;
    }

    /** forgetPassword and resendCode: a new code for a known e-mail; matched tells whether it is known. */
    private JsonObject sendCode(Map<String, String> p, String type) {
        String email = p.get("email");
        User user = empty(email) ? null : userByEmail(email);
        JsonObject out = new JsonObject();
        out.addProperty("matched", user != null);
        out.addProperty("verified", user != null && user.verified);
        out.addProperty("status", user != null);
        if (user == null) {
            out.addProperty("msg", "email not registered");
        } else {
            newCode(email, type == null ? "" : type);
            out.addProperty("msg", "code sent");
        }
        return out;
    }

    private JsonObject verify(Map<String, String> p) {
        String email = p.get("email"), code = p.get("code");
        User user = empty(email) ? null : userByEmail(email);
        JsonObject out = new JsonObject();
        out.addProperty("matched", false);
        out.addProperty("verified", user != null && user.verified);
        out.addProperty("status", false);
        if (user == null) {
            out.addProperty("msg", "email not registered");
        } else if (empty(code) || !code.trim().equals(codes.get(email))) {
            out.addProperty("msg", "wrong code");
        } else {
            codes.remove(email);
            user.verified = true;
            out.addProperty("matched", true);
            out.addProperty("verified", true);
            out.addProperty("status", true);
            out.addProperty("msg", "login success");
            out.add("data", userData(user));
            out.addProperty("email", user.email);
            out.addProperty("userId", user.uuid);
        }
        return out;
    }

    private Object googleSignIn(Map<String, String> p) {
        String googleId = p.get("googleId"), email = p.get("email");
        if (empty(googleId) || empty(email)) return 400;
        String msg = "googleid already taken";
        User user = null;
        for (User u : users) if (googleId.equals(u.googleId)) user = u;
        if (user == null) {
            msg = "user signup success";
            user = userByEmail(email);
            if (user == null) {
                user = new User();
                user.uuid = UUID.randomUUID().toString();
                user.email = email;
                user.userName = empty(p.get("displayName")) ? email : p.get("displayName");
                user.pp = p.get("photoUrl") == null ? "" : p.get("photoUrl");
                users.add(user);
            }
            user.googleId = googleId;
            user.verified = true;
        }
        JsonObject out = new JsonObject();
        out.addProperty("matched", true);
        out.addProperty("verified", true);
        out.addProperty("status", true);
        out.addProperty("msg", msg);
        out.addProperty("googleId", googleId);
        out.addProperty("accessToken", "access-" + UUID.randomUUID());
        out.addProperty("refreshToken", "refresh-" + UUID.randomUUID());
        out.addProperty("email", user.email);
        out.addProperty("userId", user.uuid);
        out.add("data", userData(user));
        return out;
    }

    private JsonObject updateUserName(Map<String, String> p) {
        String email = p.get("email"), userName = p.get("userName");
        User user = empty(email) ? null : userByEmail(email);
        JsonObject out = new JsonObject();
        if (user == null || empty(userName)) {
            out.addProperty("status", false);
            out.addProperty("msg", user == null ? "email not registered" : "empty user name");
            return out;
        }
        user.userName = userName;
        out.addProperty("status", true);
        out.addProperty("userName", userName);
        return out;
    }

    private JsonObject updatePP(Map<String, String> p, Map<String, byte[]> files) {
        User user = userByUuid(p.get("uuid"));
        byte[] image = files.get("image");
        JsonObject out = new JsonObject();
        out.addProperty("status", false);
        out.addProperty("imageUploaded", false);
        if (user == null || image == null || image.length == 0) {
            out.addProperty("msg", user == null ? "user not found" : "no image");
            return out;
        }
        String name = user.uuid + "-" + System.currentTimeMillis() + extension(p.get("image.filename"));
        images.put("pp/" + name, image);
        user.pp = name;
        out.addProperty("status", true);
        out.addProperty("imageUploaded", true);
        out.addProperty("img", name);
        return out;
    }

    private JsonObject userName(Map<String, String> p) {
        User user = userByUuid(p.get("uuid"));
        JsonObject out = new JsonObject();
        out.addProperty("status", user != null);
        if (user != null) {
            out.addProperty("userName", user.userName);
            out.addProperty("img", user.pp);
        }
        return out;
    }

    private JsonObject codes(Map<String, String> p) {
        JsonObject out = new JsonObject();
        String email = p.get("email");
        if (email == null) {
            for (Map.Entry<String, String> e : codes.entrySet()) out.addProperty(e.getKey(), e.getValue());
        } else {
            out.addProperty("email", email);
            out.addProperty("code", codes.get(email));
        }
        return out;
    }

    // ---- posts, comments, reactions ----

    private JsonObject post(Map<String, String> p, boolean hnc) {
        Post post = post(p.get("postId"), hnc);
        JsonArray data = new JsonArray();
        if (post != null) data.add(data(post, p.get("uuid")));
        JsonObject out = new JsonObject();
        out.addProperty("result", post == null ? "post not found" : "ok");
        out.addProperty("status", post != null);
        out.add("data", data);
        return out;
    }

    private JsonObject userPosts(Map<String, String> p) {
        String uuid = p.get("uuid");
        User user = userByUuid(uuid);
        JsonArray data = new JsonArray();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (user != null && !posts.get(i).hnc && uuid.equals(posts.get(i).uploadedBy)) data.add(data(posts.get(i), uuid));
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", user == null ? "user not found" : "ok");
        out.addProperty("status", user != null);
        out.add("data", data);
        return out;
    }

    private JsonObject uploadPost(Map<String, String> p, Map<String, byte[]> files, boolean withImage) {
        User user = userByUuid(p.get("uuid"));
        String text = p.get("text") == null ? "" : p.get("text");
        byte[] image = files.get("image");
        JsonObject out = new JsonObject();
        out.addProperty("status", false);
        out.addProperty("imageUploaded", false);
        out.addProperty("postUploaded", false);
        if (user == null) {
            out.addProperty("msg", "user not found");
        } else if (withImage && (image == null || image.length == 0)) {
            out.addProperty("msg", "no image");
        } else if (!withImage && text.isEmpty()) {
            out.addProperty("msg", "empty post");
        } else {
            Post post = new Post();
            for (Post q : posts) post.id = Math.max(post.id, q.id);
            post.id++;
            post.postData = text;
            post.uploadedBy = user.uuid;
            post.postImg = "";
            post.time = empty(p.get("time")) ? String.valueOf(System.currentTimeMillis()) : p.get("time");
            if (withImage) {
                post.postImg = user.uuid + "-" + System.currentTimeMillis() + extension(p.get("image.filename"));
                images.put("profileImage/" + post.postImg, image);
                out.addProperty("imageUploaded", true);
            }
            posts.add(post);
            out.addProperty("status", true);
            out.addProperty("postUploaded", true);
            out.addProperty("msg", "post uploaded");
        }
        return out;
    }

    private JsonObject comments(Map<String, String> p, boolean hnc) {
        Post post = post(p.get("postId"), hnc);
        return commentList(post, post == null ? "post not found" : "ok");
    }

    private JsonObject comment(Map<String, String> p, boolean hnc) {
        Post post = post(p.get("postId"), hnc);
        User user = userByUuid(p.get("uuid"));
        String text = p.get("comment");
        if (post == null) return commentList(null, "post not found");
        if (user == null) return commentList(post, "user not found");
        if (empty(text)) return commentList(post, "empty comment");
        Comment c = new Comment();
        for (Comment q : comments) c.commentId = Math.max(c.commentId, q.commentId);
        c.commentId++;
        c.postId = post.id;
        c.commentatorId = user.uuid;
        c.comment = text;
        try {
            c.time = Long.parseLong(p.get("time"));
        } catch (NumberFormatException e) {
            c.time = System.currentTimeMillis();
        }
        comments.add(c);
        return commentList(post, "comment posted");
    }

    /** The post's comments; status is false unless result is "ok" or "comment posted". */
    private JsonObject commentList(Post post, String result) {
        JsonArray list = new JsonArray();
        for (Comment c : comments) {
            if (post == null || c.postId != post.id) continue;
            JsonObject data = new JsonObject();
            data.addProperty("commentatorId", c.commentatorId);
            data.addProperty("commentId", c.commentId);
            data.addProperty("comment", c.comment);
            data.addProperty("time", c.time);
            User u = userByUuid(c.commentatorId);
            JsonObject cmt = new JsonObject();
            cmt.add("data", data);
            cmt.addProperty("img", u == null ? "" : u.pp);
            cmt.addProperty("userName", u == null ? "" : u.userName);
            list.add(cmt);
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        out.addProperty("status", result.equals("ok") || result.equals("comment posted"));
        out.addProperty("total", list.size());
        out.add("comments", list);
        return out;
    }

    /** action "increment" / "null": the user's reaction becomes reactType; "decrement": it is taken back. */
    private JsonObject react(Map<String, String> p) {
        Post post = null;
        for (Post q : posts) if (String.valueOf(q.id).equals(p.get("postId"))) post = q;
        User user = userByUuid(p.get("uuid"));
        String action = p.get("action");
        int type = -1;
        try {
            type = Integer.parseInt(p.get("reactType"));
        } catch (NumberFormatException ignored) {
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", false);
        if (post == null) {
            out.addProperty("msg", "post not found");
        } else if (user == null) {
            out.addProperty("msg", "user not found");
        } else if (!"increment".equals(action) && !"decrement".equals(action) && !"null".equals(action)) {
            out.addProperty("msg", "unknown action " + action);
        } else if (!"decrement".equals(action) && (type < 0 || type >= REACTS.length)) {
            out.addProperty("msg", "unknown react " + p.get("reactType"));
        } else {
            React mine = reactOf(post, user.uuid);
            if ("decrement".equals(action)) {
                reacts.remove(mine);
            } else {
                if (mine == null) {
                    mine = new React();
                    mine.postId = post.id;
                    mine.reactorId = user.uuid;
                    reacts.add(mine);
                }
                mine.type = type;
            }
            out.addProperty("status", true);
            out.addProperty("msg", "react updated");
        }
        if (post != null) out.add("reacts", counts(post));
        return out;
    }

    private JsonObject data(Post post, String uuid) {
        JsonObject postData = new JsonObject();
        postData.addProperty("id", post.id);
        postData.addProperty("postData", post.postData == null ? "" : post.postData);
        postData.addProperty("uploadedBy", post.uploadedBy);
        postData.addProperty("postImg", post.postImg);
        postData.addProperty("time", post.time);
        React mine = reactOf(post, uuid);
        JsonObject reacted = new JsonObject();
        reacted.add("reactorId", mine == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(mine.reactorId));
        reacted.addProperty("type", mine == null ? 0 : mine.type);
        JsonObject out = new JsonObject();
        out.add("postData", postData);
        out.add("reacts", counts(post));
        out.add("reacted", reacted);
        return out;
    }

    private JsonObject counts(Post post) {
        int[] n = new int[REACTS.length];
        int total = 0, totalComments = 0;
        for (React r : reacts) {
            if (r.postId == post.id && r.type >= 0 && r.type < n.length) {
                n[r.type]++;
                total++;
            }
        }
        for (Comment c : comments) if (c.postId == post.id) totalComments++;
        JsonObject out = new JsonObject();
        out.addProperty("postId", post.id);
        out.addProperty("totalReacts", total);
        out.addProperty("totalComments", totalComments);
        for (int i = 0; i < n.length; i++) out.addProperty(REACTS[i], n[i]);
        return out;
    }

    // ---- helpers ----

    private Post post(String postId, boolean hnc) {
        for (Post q : posts) if (q.hnc == hnc && String.valueOf(q.id).equals(postId)) return q;
        return null;
    }

    private React reactOf(Post post, String uuid) {
        for (React r : reacts) if (r.postId == post.id && r.reactorId != null && r.reactorId.equals(uuid)) return r;
        return null;
    }

    private User userByEmail(String email) {
        for (User u : users) if (email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    private User userByUuid(String uuid) {
        if (empty(uuid)) return null;
        for (User u : users) if (uuid.equals(u.uuid)) return u;
        return null;
    }

    private static JsonObject userData(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("uuid", user.uuid);
        data.addProperty("pp", user.pp == null ? "" : user.pp);
        data.addProperty("userName", user.userName);
        data.addProperty("email", user.email);
        return data;
    }

    private void newCode(String email, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, code);
        System.out.println("[community] verification code for " + email + " (" + type + "): " + code);
    }

    private static JsonObject msg(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("msg", text);
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String extension(String fileName) {
        if (fileName == null) return ".jpg";
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot).toLowerCase();
        return ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg";
    }

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        synchronized (this) {
            bytes = images.get(path);
        }
        File file = new File(dataDir, path);
        if (bytes == null && !path.contains("..") && file.isFile()) bytes = Files.readAllBytes(file.toPath());
        if (bytes == null) {
            Http.notFound(ex, path);
            return;
        }
        String lower = path.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".webp") ? "image/webp" : "image/jpeg";
        Http.send(ex, 200, type, bytes);
    }

    /**
     * Splits a multipart/form-data body at its boundary: text parts go to fields (UTF-8), file parts to files by
     * name (their file name to fields as "<name>.filename").
     */
    static void multipart(byte[] body, String contentType, Map<String, String> fields, Map<String, byte[]> files) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return;
        String boundary = contentType.substring(at + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = text.substring(start, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                byte[] content = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                if (name != null) {
                    if (fileName != null) {
                        files.put(name, content);
                        fields.put(name + ".filename", fileName);
                    } else {
                        fields.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private static String attribute(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String item : line.split(";")) {
                item = item.trim();
                if (item.startsWith(key + "=")) {
                    String v = item.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }
}
