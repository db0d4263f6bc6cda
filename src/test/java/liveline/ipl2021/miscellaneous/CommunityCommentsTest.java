package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import liveline.ipl2021.HncApi.CommentRoot;
import liveline.ipl2021.HncApi.PostRoot;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Comments of users' posts and of the page's ("hnc") posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityCommentsTest {
    @Rule
    public Replies.SampleServer sample = new Replies.SampleServer();

    @Test
    public void aPostedCommentJoinsThePostsComments() throws Exception {
        Replies list = new Replies();
        sample.client.extractComments(list, "1");
        CommentRoot before = list.await();
        assertEquals(1, before.total);
        assertEquals("Ravi", before.comments.get(0).getUserName());
        assertEquals(Long.valueOf(1700000050000L), before.comments.get(0).getCommentData().time);

        Replies empty = new Replies();
        sample.client.postComment(empty, "1", "u1", "1700000060000", "");
        CommentRoot refused = empty.await();
        assertFalse(refused.status);
        assertEquals(1, refused.total);

        Replies post = new Replies();
        sample.client.postComment(post, "1", "u1", "1700000070000", "what a catch");
        CommentRoot after = post.await();
        assertEquals(2, after.total);
        assertEquals("what a catch", after.comments.get(1).getCommentData().getComment());
        assertEquals("Asha", after.comments.get(1).getUserName());

        Replies postAgain = new Replies();
        sample.client.fetchExactPost(postAgain, "1", "u1");
        assertEquals(2, postAgain.<PostRoot>await().data.get(0).getReacts().getTotalComments());
    }

    @Test
    public void pagePostsHaveTheirOwnCalls() throws Exception {
        Replies wrongKind = new Replies();
        sample.client.fetchHncExactPost(wrongKind, "1", "u1");
        PostRoot none = wrongKind.await();
        assertFalse(none.status);
        assertTrue(none.data.isEmpty());

        Replies page = new Replies();
        sample.client.fetchHncExactPost(page, "3", "u1");
        assertEquals("page news", page.<PostRoot>await().data.get(0).getPostData().getPostData());

        Replies post = new Replies();
        sample.client.postHncComment(post, "3", "u2", "1700000300000", "thanks");
        assertEquals(1, post.<CommentRoot>await().total);

        Replies list = new Replies();
        sample.client.extractHncComments(list, "3");
        CommentRoot comments = list.await();
        assertEquals("thanks", comments.comments.get(0).getCommentData().getComment());
    }
}
