/*
 * Exercises the post screen and the profile's post list against the replacement server. Each
 * action is checked twice: on the visible counts and reaction label right away, and on the server,
 * through a fresh screen or a direct lookup of the post for the acting user, once the asynchronous
 * request lands. The reaction popup is driven as a user would, and rows are laid out by hand so
 * RecyclerView creates holders that can be inspected.
 */
package liveline.ipl2021.activity;

import static liveline.ipl2021.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.adapter.CommentAdapter;
import app.adapter.PostAdapter;
import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.HncApi.PostRoot;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A post with its comments, a new comment, and reactions (a tap, a pick from the popup, taken back) on
 *  the post screen and in the post list, each seen by the next load. */
@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest {
    @Rule
    public CommunityData.Screens screens = new CommunityData.Screens();

    /**
     * Opens the post screen for postId with type "no" and returns only once its layout turns
     * visible.
     */
    private static CommentActivity open(String postId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("postId", postId).putExtra("type", "no");
        CommentActivity post = CommunityData.open(CommentActivity.class, intent);
        waitFor(() -> post.layout.getVisibility() == View.VISIBLE);
        return post;
    }

    /**
     * A RecyclerView only binds holders after measure and layout; a fixed 1080 by 4000 area fits
     * every row these tests read.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /**
     * Formats a comment row as "name: text" so position and author are checked in one assertion.
     */
    private static String comment(CommentActivity post, int position) {
        layout(post.commentRecycler);
        CommentAdapter.CommentViewHolder row = (CommentAdapter.CommentViewHolder) post.commentRecycler.findViewHolderForAdapterPosition(position);
        return row.userName.getText() + ": " + row.commentText.getText();
    }

    /** A long press, then a touch, opens the popup; its icon at index is picked. */
    private static void pickReaction(View reactLayout, int index) {
        reactLayout.performLongClick();
        long now = SystemClock.uptimeMillis();
        reactLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling 500 ms of main-looper time runs the delayed work that shows the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView()).getChildAt(1 + index).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Fetches the post as seen by uuid: data[0] holds the per-type reacts counts and the reacted
     * entry for that user.
     */
    private static JsonObject reacts(String postId, String uuid) throws Exception {
        return CommunityData.get("ourapi/post?postId=" + postId + "&uuid=" + uuid).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void showsThePostAndItsCommentsAndAddsOne() throws Exception {
        CommunityData.signIn(RuntimeEnvironment.getApplication(), "u-ravi", "Ravi", "ravi@example.org");
        CommentActivity post = open("1");
        waitFor(() -> post.commentAdapter != null);
        assertEquals("What a finish!", post.postDataView.getText().toString());
        waitFor(() -> "Asha".equals(post.uploadedByView.getText().toString()));
        // Counts come from the seed: two comments and one reaction, type 1 from the other user,
        // shown as love.
        assertEquals("2", post.commentCountView.getText().toString());
        assertEquals("1", post.reactTextView.getText().toString());
        assertEquals("love", post.typeTextView.getText().toString());
        assertEquals(2, post.commentAdapter.getItemCount());
        // Newest first: the later seeded comment comes before the earlier one, and a new comment
        // lands at position 0.
        assertEquals("Asha: Agreed!", comment(post, 0));
        assertEquals("Ravi: The opener, easily.", comment(post, 1));

        // an empty comment sends nothing
        post.commentSendView.performClick();
        post.commentArea.setText("Two in a row!");
        post.commentSendView.performClick();
        // The field clears as soon as the send starts, before any reply; the count is awaited
        // separately.
        assertEquals("", post.commentArea.getText().toString());
        waitFor(() -> post.commentAdapter.getItemCount() == 3);
        assertEquals("Ravi: Two in a row!", comment(post, 0));
        assertEquals("3", post.commentCountView.getText().toString());

        // A fresh screen reads the post from the server, proving the comment and count were stored
        // and not just shown.
        CommentActivity again = open("1");
        waitFor(() -> again.commentAdapter != null);
        assertEquals(3, again.commentAdapter.getItemCount());
        assertEquals("3", again.commentCountView.getText().toString());
    }

    @Test
    public void reactionsOnThePostScreenAreChangedAndTakenBack() throws Exception {
        CommunityData.signIn(RuntimeEnvironment.getApplication(), "u-asha", "Asha", "asha@example.org");
        CommentActivity post = open("3");
        // With no reaction, the label reads the text "null" and the count "0".
        assertEquals("null", post.typeTextView.getText().toString());
        assertEquals("0", post.reactTextView.getText().toString());

        // a first reaction from the popup, then another one: one reaction, changed
        pickReaction(post.reactLayout, 3);
        waitFor(() -> "1".equals(post.reactTextView.getText().toString()));
        assertEquals("wow", post.typeTextView.getText().toString());
        // A second pick replaces the first: the label changes at once while the server keeps one
        // reaction in total.
        pickReaction(post.reactLayout, 5);
        assertEquals("angry", post.typeTextView.getText().toString());
        waitFor(() -> reacts("3", "u-asha").getAsJsonObject("reacts").get("angry").getAsInt() == 1);
        assertEquals(1, reacts("3", "u-asha").getAsJsonObject("reacts").get("totalReacts").getAsInt());

        CommentActivity again = open("3");
        assertEquals("angry", again.typeTextView.getText().toString());
        assertEquals("1", again.reactTextView.getText().toString());

        // a tap takes it back, a second tap gives a like
        again.reactLayout.performClick();
        assertEquals("null", again.typeTextView.getText().toString());
        waitFor(() -> "0".equals(again.reactTextView.getText().toString()));
        CommentActivity third = open("3");
        assertEquals("null", third.typeTextView.getText().toString());
        third.reactLayout.performClick();
        waitFor(() -> "1".equals(third.reactTextView.getText().toString()));
        waitFor(() -> reacts("3", "u-asha").getAsJsonObject("reacts").get("like").getAsInt() == 1);
        CommentActivity fourth = open("3");
        assertEquals("like", fourth.typeTextView.getText().toString());

        // after a take-back, a pick from the popup shows that pick, and the next pick is sent
        fourth.reactLayout.performClick();
        waitFor(() -> reacts("3", "u-asha").getAsJsonObject("reacts").get("like").getAsInt() == 0);
        // After a take-back the popup pick is shown and sent, and a further pick is sent as a
        // change, ending with love counted.
        pickReaction(fourth.reactLayout, 5);
        assertEquals("angry", fourth.typeTextView.getText().toString());
        waitFor(() -> reacts("3", "u-asha").getAsJsonObject("reacts").get("angry").getAsInt() == 1);
        pickReaction(fourth.reactLayout, 1);
        assertEquals("love", fourth.typeTextView.getText().toString());
        waitFor(() -> reacts("3", "u-asha").getAsJsonObject("reacts").get("love").getAsInt() == 1);
    }

    @Test
    public void reactionsInThePostListAndItsWayToThePost() throws Exception {
        CommunityData.signIn(RuntimeEnvironment.getApplication(), "u-asha", "Asha", "asha@example.org");
        ProfileActivity profile = CommunityData.open(ProfileActivity.class);
        waitFor(() -> profile.postAdapter != null);
        RecyclerView list = profile.postsRecycler;
        layout(list);
        // Post 1 sits at position 1; it has the other user's love but no reaction from this user.
        PostAdapter.PostViewHolder row = (PostAdapter.PostViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("What a finish!", row.postTextView.getText().toString());
        assertEquals("1", row.reactCountView.getText().toString());
        assertEquals("null", row.reactTypeView.getText().toString());

        // a first pick from the popup counts once; a second pick changes it; a tap takes it back
        pickReaction(row.reactLayout, 2);
        assertEquals("laugh", row.reactTypeView.getText().toString());
        // One pick from the popup takes the count from 1 to 2; the second pick changes the type
        // without adding.
        waitFor(() -> "2".equals(row.reactCountView.getText().toString()));
        pickReaction(row.reactLayout, 4);
        assertEquals("sad", row.reactTypeView.getText().toString());
        waitFor(() -> reacts("1", "u-asha").getAsJsonObject("reacts").get("sad").getAsInt() == 1);
        assertEquals(2, reacts("1", "u-asha").getAsJsonObject("reacts").get("totalReacts").getAsInt());
        // The server stores sad as type 4, matching its popup index.
        assertEquals(4, reacts("1", "u-asha").getAsJsonObject("reacted").get("type").getAsInt());

        row.reactLayout.performClick();
        assertEquals("null", row.reactTypeView.getText().toString());
        waitFor(() -> "1".equals(row.reactCountView.getText().toString()));
        // After the take-back the user's reacted entry has a JSON null reactorId.
        assertTrue(reacts("1", "u-asha").getAsJsonObject("reacted").get("reactorId").isJsonNull());

        // the comment entry opens the post
        row.commentLayout.performClick();
        Intent toPost = CommunityData.next(profile);
        assertEquals(CommentActivity.class.getName(), toPost.getComponent().getClassName());
        assertEquals("1", toPost.getStringExtra("postId"));

        // the row, reused for other posts, shows each one's own reaction and counts and opens it
        ArrayList<Data> posts = profile.postAdapter.posts;
        String time = "'time':'1700000000000'},";
        for (String post : new String[]{"{'postData':{'id':7,'uploadedBy':'u-asha'," + time
                + "'reacts':{'totalReacts':5,'totalComments':2},'reacted':{'reactorId':'u-asha','type':1}}",
                "{'postData':{'id':8,'uploadedBy':'u-asha'," + time + "'reacted':{'reactorId':null,'type':0}}",
                "{'postData':{'id':9,'uploadedBy':'u-asha','time':'soon'},'reacts':{'totalReacts':3,'totalComments':1},"
                        + "'reacted':{'reactorId':'u-asha','type':9}}"}) {
            // Single quotes keep the literals readable; they become double quotes before Gson
            // parses them as Data.
            posts.add(new Gson().fromJson(post.replace('\'', '"'), Data.class));
        }
        profile.postAdapter.bindViewHolder(row, posts.size() - 3);
        assertEquals("love", row.reactTypeView.getText().toString());
        assertEquals("5", row.reactCountView.getText().toString());
        profile.postAdapter.bindViewHolder(row, posts.size() - 2);
        // A post without a reacts object shows an empty count and the "null" reaction label.
        assertEquals("null", row.reactTypeView.getText().toString());
        assertEquals("", row.reactCountView.getText().toString());
        // Post 9 has an unparseable time and an unknown type 9, yet its count and comment link
        // still work.
        profile.postAdapter.bindViewHolder(row, posts.size() - 1);
        assertEquals("3", row.reactCountView.getText().toString());
        row.commentLayout.performClick();
        assertEquals("9", CommunityData.next(profile).getStringExtra("postId"));
        // the post screen takes such a post too: an empty time, the plain like picture, its counts
        CommentActivity post = open("1");
        PostRoot root = new Gson().fromJson(("{'data':[{'postData':{'id':9,'uploadedBy':'u-asha','postData':'Late',"
                + "'time':'soon'},'reacts':{'totalReacts':3,'totalComments':1},'reacted':{'reactorId':'u-asha','type':9}}]}")
                .replace('\'', '"'), PostRoot.class);
        // Feeds the same kind of post straight into the screen's load callback instead of loading
        // it from the server.
        new CommentPostHost(post).onPostLoaded(root);
        assertEquals("", post.uploadedTimeView.getText().toString());
        assertEquals("3", post.reactTextView.getText().toString());
    }
}
