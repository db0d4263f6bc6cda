package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;

import liveline.ipl2021.HncApi.PostRoot;
import liveline.ipl2021.HncApi.UpdatePPRoot;
import liveline.ipl2021.HncApi.UploadPostRoot;
import liveline.ipl2021.HncApi.UserNameRoot;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** New posts (text, and an image picked through FileUtils) reach the user's post list; profile picture upload. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostsTest {
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 1, 2, 3, '-', '-', 4};

    @Rule
    public Replies.SampleServer sample = new Replies.SampleServer();

    private File picked(String name) {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://media/external/images/" + name);
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(IMAGE));
        return new File(FileUtils.getPath(context, uri));
    }

    @Test
    public void textAndImagePostsShowInTheUsersPosts() throws Exception {
        PostApiClient posts = new PostApiClient();
        Replies empty = new Replies();
        posts.uploadPostNoImage(empty, "u1", "", "1700000300000");
        UploadPostRoot refused = empty.await();
        assertFalse(refused.isPostUploaded());

        Replies text = new Replies();
        posts.uploadPostNoImage(text, "u1", "hello from the stands", "1700000400000");
        assertTrue(text.<UploadPostRoot>await().isPostUploaded());

        File image = picked("42.png");
        assertArrayEquals(IMAGE, java.nio.file.Files.readAllBytes(image.toPath()));
        Replies withImage = new Replies();
        posts.uploadPost(withImage, image, "u1", "", "1700000500000");
        UploadPostRoot uploaded = withImage.await();
        assertTrue(uploaded.isPostUploaded());
        assertTrue(uploaded.isImageUploaded());

        Replies mine = new Replies();
        new HncApiClient().fetchUserPosts(mine, "u1");
        PostRoot root = mine.await();
        assertEquals(3, root.data.size());
        assertEquals("", root.data.get(0).getPostData().getPostData());
        assertEquals("1700000500000", root.data.get(0).getPostData().getTime());
        assertEquals("hello from the stands", root.data.get(1).getPostData().getPostData());
        assertEquals("first", root.data.get(2).getPostData().getPostData());
        String img = root.data.get(0).getPostData().getPostImg();
        assertArrayEquals(IMAGE, Replies.get(System.getProperty("community.url") + "ourapi/profileImage/" + img));

        Replies one = new Replies();
        new HncApiClient().fetchExactPost(one, String.valueOf(root.data.get(1).getPostData().getId()), "u2");
        assertEquals("hello from the stands", one.<PostRoot>await().data.get(0).getPostData().getPostData());
    }

    @Test
    public void profilePictureIsStoredAndServed() throws Exception {
        Replies unknown = new Replies();
        new HncApiClient().updateProfilePicture(unknown, picked("1.png"), "nobody");
        UpdatePPRoot refused = unknown.await();
        assertFalse(refused.isImageUploaded());

        Replies upload = new Replies();
        new HncApiClient().updateProfilePicture(upload, picked("2.png"), "u1");
        UpdatePPRoot root = upload.await();
        assertTrue(root.isStatus() && root.isImageUploaded());
        assertNotEquals("", root.getImg());
        assertArrayEquals(IMAGE, Replies.get(System.getProperty("community.url") + "ourapi/pp/" + root.getImg()));

        Replies lookup = new Replies();
        new HncApiClient().getUploaderName(lookup, "u1");
        assertEquals(root.getImg(), lookup.<UserNameRoot>await().getImg());
    }
}
