/*
 * Exercises the profile and post screens for a signed-in user whose community data comes from
 * CommunityData, with its Screens rule active in every test. Each test opens a screen, waits for
 * its asynchronous load, then drives buttons and checks toasts, dialogs, stored preferences and
 * the server record read back through CommunityData.get. Images are picked by answering the
 * screen's ACTION_GET_CONTENT request with a real PNG file, which needs native graphics. One test
 * points community.url at a port nobody listens on to reach the failure paths.
 */
package liveline.ipl2021.activity;

import static liveline.ipl2021.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import app.adapter.PostAdapter;
import liveline.ipl2021.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The own profile (posts, rename, photo, refresh, log-out) and writing text and image posts
 *  (native graphics: the post screen decodes the picked image). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public CommunityData.Screens screens = new CommunityData.Screens();

    @Before
    public void start() throws Exception {
        // Every test starts signed in as the same user id, name and email, which the assertions
        // compare against.
        CommunityData.signIn(org.robolectric.RuntimeEnvironment.getApplication(), "u-asha", "Asha", "asha@example.org");
    }

    private ProfileActivity openProfile() throws Exception {
        ProfileActivity profile = CommunityData.open(ProfileActivity.class);
        // openProfile returns only once the post adapter is set, so counts and rows can be read
        // right away.
        waitFor(() -> profile.postAdapter != null);
        return profile;
    }

    private static String postText(ProfileActivity profile, int position) {
        RecyclerView list = profile.postsRecycler;
        // Measures and lays out the list at a fixed 1080 by 4000 so the RecyclerView attaches
        // holders for the visible positions; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        PostAdapter.PostViewHolder row = (PostAdapter.PostViewHolder) list.findViewHolderForAdapterPosition(position);
        return row.postTextView.getText().toString();
    }

    /** A picked image, as the picker hands it over: a file Uri. */
    private Intent pickedImage() throws Exception {
        File file = tmp.newFile("picked.png");
        // An 8 by 8 ARGB bitmap written as PNG gives the screen a small real file to decode; PNG
        // is lossless, so the quality value 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    private static void pick(Activity activity, View button, Intent picked) {
        button.performClick();
        // Skips every started-for-result intent until the content picker; if no picker was
        // started, the next lookup yields null and the loop fails on it.
        ShadowActivity.IntentForResult picker;
        do {
            // the permission request of onCreate comes first
            picker = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction()));
        assertEquals("image/*", picker.intent.getType());
        // Delivers the picked Uri as a successful result for the request that opened the picker.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    }

    @Test
    public void showsOwnPostsRenamesAndChangesThePhoto() throws Exception {
        ProfileActivity profile = openProfile();
        assertEquals("Asha", profile.usernameText.getText().toString());
        assertEquals("asha@example.org", profile.emailText.getText().toString());
        // The signed-in user has two posts, shown in this order.
        assertEquals(2, profile.postAdapter.getItemCount());
        assertEquals("Final tomorrow", postText(profile, 0));
        assertEquals("What a finish!", postText(profile, 1));

        // rename: an empty name is refused, a new one is saved and shown
        profile.editImageButton.performClick();
        assertEquals(View.VISIBLE, profile.usernameInput.getVisibility());
        assertEquals("Asha", profile.usernameInput.getText().toString());
        // An empty name is refused with a toast and nothing is saved.
        profile.usernameInput.setText("");
        profile.saveButton.performClick();
        assertEquals("Enter your username", ShadowToast.getTextOfLatestToast());
        profile.usernameInput.setText("Asha K");
        profile.saveButton.performClick();
        // The save counts as done once the name label is visible again; the dialog must then be
        // closed and the server record must hold the new name.
        waitFor(() -> profile.usernameText.getVisibility() == View.VISIBLE);
        assertEquals("Asha K", profile.usernameText.getText().toString());
        assertFalse(profile.usernameUploadDialog.isShowing());
        assertEquals("Asha K", CommunityData.get("ourapi/userName?uuid=u-asha").get("userName").getAsString());

        // photo: the picked image is uploaded, its name stored, the dialog closed
        pick(profile, profile.updatePhotoCard, pickedImage());
        // The upload dialog opens as soon as the result arrives and closes when the upload ends;
        // the file name stored under IMG in the UUID preferences must equal the server's img
        // field.
        assertTrue(profile.photoUploadDialog.isShowing());
        waitFor(() -> !profile.photoUploadDialog.isShowing());
        String img = profile.getSharedPreferences("UUID", Context.MODE_PRIVATE).getString("IMG", "");
        assertNotEquals("", img);
        JsonObject user = CommunityData.get("ourapi/userName?uuid=u-asha");
        assertEquals(img, user.get("img").getAsString());

        // the next load shows the new name
        ProfileActivity again = openProfile();
        // A freshly opened profile loads the name from the server record, not from the previous
        // screen.
        assertEquals("Asha K", again.usernameText.getText().toString());
    }

    @Test
    public void textAndImagePostsShowInTheProfile() throws Exception {
        // Kept as a controller so this same profile can be paused and resumed later and reload its
        // posts.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        waitFor(() -> profile.postAdapter != null);
        profile.findViewById(R.id.cardView).performClick();
        Intent toPost = CommunityData.next(profile);
        assertEquals(PostActivity.class.getName(), toPost.getComponent().getClassName());

        // an empty text post is refused
        PostActivity post = CommunityData.open(PostActivity.class, toPost);
        assertEquals("Asha", post.userNameText.getText().toString());
        // With neither text nor image the post is refused before any upload starts, so no progress
        // dialog shows.
        post.uploadPostButton.performClick();
        assertEquals("Enter some text or add images to post", ShadowToast.getTextOfLatestToast());
        assertFalse(post.progressDialog.isShowing());

        post.postText.setText("Toss won, batting first");
        post.uploadPostButton.performClick();
        // A successful text upload finishes the post screen and shows the Uploaded toast.
        waitFor(post::isFinishing);
        assertEquals("Uploaded", ShadowToast.getTextOfLatestToast());
        assertFalse(post.progressDialog.isShowing());

        // an image post with no text
        PostActivity imagePost = CommunityData.open(PostActivity.class);
        // Picking an image sets selectedImage, shows its preview and relabels the add-image
        // button; the post then goes up without text.
        pick(imagePost, imagePost.imageButton, pickedImage());
        assertNotNull(imagePost.selectedImage);
        assertEquals(View.VISIBLE, imagePost.postImage.getVisibility());
        assertEquals("Change Image", imagePost.addImageText.getText().toString());
        imagePost.uploadPostButton.performClick();
        waitFor(imagePost::isFinishing);

        // back on the profile (refresh set by the post screen) both new posts show, newest first
        controller.pause().resume();
        // The two fixture posts plus the two just made; position 0 is the image post, position 1
        // the text post.
        waitFor(() -> profile.postAdapter.getItemCount() == 4);
        PostAdapter.PostViewHolder row;
        assertEquals("Toss won, batting first", postText(profile, 1));
        row = (PostAdapter.PostViewHolder) profile.postsRecycler.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.postImageView.getVisibility());
        assertEquals(View.GONE, row.postTextView.getVisibility());
        // its picture comes from the community server (Picasso hands images over in 200 ms batches)
        android.widget.ImageView picture = row.postImageView;
        waitFor(() -> {
            // Each poll advances the main looper by 250 ms, longer than one 200 ms batch, so a
            // delivered picture reaches the view.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return picture.getDrawable() != null;
        });

        // pull to refresh loads the list again and stops the indicator
        profile.swipeRefresh.setRefreshing(true);
        // The refresh listener is called directly, as a swipe would call it; the indicator must
        // stop and the count stay at four.
        new app.screens.ProfileRefreshListener(profile).onRefresh();
        waitFor(() -> !profile.swipeRefresh.isRefreshing());
        assertEquals(4, profile.postAdapter.getItemCount());
        // Takes the controller through the rest of its lifecycle so the activity is destroyed
        // before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void postsThatFailToLoadStillShowTheProfile() throws Exception {
        System.setProperty("community.url", "http://127.0.0.1:9/"); // no server answers there
        // The failed load still hides the loading animation and shows the error toast.
        ProfileActivity profile = CommunityData.open(ProfileActivity.class);
        waitFor(() -> profile.loadingAnimation.getVisibility() == View.GONE);
        assertEquals("Error occured", ShadowToast.getTextOfLatestToast());
        // a pull to refresh that fails stops its indicator
        profile.swipeRefresh.setRefreshing(true);
        // A refresh that fails must stop the indicator as well.
        new app.screens.ProfileRefreshListener(profile).onRefresh();
        waitFor(() -> !profile.swipeRefresh.isRefreshing());
    }

    @Test
    public void logOutForgetsTheUser() throws Exception {
        ProfileActivity profile = openProfile();
        profile.logoutButton.performClick();
        // Runs what the logout click posted to the main looper, so the next started activity has
        // been recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent main = CommunityData.next(profile);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The stored user id is removed from the UUID preferences.
        assertFalse(profile.getSharedPreferences("UUID", Context.MODE_PRIVATE).contains("UUID"));
    }
}
