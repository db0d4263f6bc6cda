package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import liveline.ipl2021.HncApi.Data;
import liveline.ipl2021.HncApi.PostRoot;
import liveline.ipl2021.HncApi.ReactRoot;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reaction added, changed for another and taken back, as the post list and post screen send them. */
@RunWith(RobolectricTestRunner.class)
public class CommunityReactionsTest {
    @Rule
    public Replies.SampleServer sample = new Replies.SampleServer();

    private ReactRoot react(String newReact, String oldReact, int postId, String action, String uuid, int type) throws Exception {
        Replies r = new Replies();
        sample.client.updateReact(r, newReact, oldReact, postId, action, uuid, type);
        return r.await();
    }

    private Data post(int id, String uuid) throws Exception {
        Replies r = new Replies();
        sample.client.fetchExactPost(r, String.valueOf(id), uuid);
        return r.<PostRoot>await().data.get(0);
    }

    @Test
    public void reactionChangedAndTakenBack() throws Exception {
        ReactRoot added = react("like", "null", 1, "increment", "u1", 0);
        assertTrue(added.status);
        assertEquals(2, added.reacts.totalReacts);
        assertEquals(1, added.reacts.like);
        assertEquals("u1", post(1, "u1").getReacted().getReactorId());

        ReactRoot changed = react("angry", "like", 1, "null", "u1", 5);
        assertEquals(2, changed.reacts.totalReacts);
        assertEquals(0, changed.reacts.like);
        assertEquals(1, changed.reacts.angry);
        assertEquals(5, post(1, "u1").getReacted().getType());

        ReactRoot back = react("null", "angry", 1, "decrement", "u1", 0);
        assertEquals(1, back.reacts.totalReacts);
        assertEquals(0, back.reacts.angry);
        assertNull(post(1, "u1").getReacted().getReactorId());
        assertEquals(1, post(1, "u2").getReacted().getType());

        ReactRoot unknownPost = react("like", "null", 99, "increment", "u1", 0);
        assertFalse(unknownPost.status);
        assertNull(unknownPost.reacts);
    }
}
