package app.reactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import liveline.ipl2021.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reaction picker as PostAdapter and CommentPostHost build it. */
@RunWith(RobolectricTestRunner.class)
public class ReactionPopupTest {
    private static final int[] REACTIONS = {R.drawable.ic_fb_like, R.drawable.ic_fb_love, R.drawable.ic_fb_haha,
            R.drawable.ic_fb_wow, R.drawable.ic_fb_sad, R.drawable.ic_fb_angry};

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aTouchShowsTheReactionsAndAClickHandsOverItsIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 100);
        params.topMargin = 600;
        root.addView(anchor, params);
        activity.setContentView(root);
        idle();

        ReactionPopupBuilder builder = new ReactionPopupBuilder(activity);
        builder.setReactionDrawables(REACTIONS);
        builder.spacing = 4;
        builder.padding = 0;
        builder.gravity = PopupAnchor.PARENT_LEFT;
        List<Integer> picked = new ArrayList<>();
        ReactionPopup popup = new ReactionPopup(activity, builder.build(), index -> {
            picked.add(index);
            return Boolean.TRUE;
        });

        long now = SystemClock.uptimeMillis();
        popup.onTouch(anchor, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 620, 0));
        idle();
        assertTrue(popup.isShowing());
        ViewGroup content = (ViewGroup) popup.getContentView();
        // the bar, then one icon per reaction, in a row above the anchor
        assertEquals(1 + REACTIONS.length, content.getChildCount());
        View first = content.getChildAt(1);
        View second = content.getChildAt(2);
        assertTrue(second.getLeft() > first.getLeft());
        assertEquals(first.getTop(), second.getTop());
        assertEquals(1f, second.getAlpha(), 0.001f);

        content.getChildAt(3).performClick();
        assertEquals(Arrays.asList(2), picked);
        idle();
        assertFalse(popup.isShowing());

        // a tap beside the bar closes it without a choice
        popup.onTouch(anchor, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 620, 0));
        idle();
        assertTrue(popup.isShowing());
        content.performClick();
        idle();
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList(2), picked);
    }
}
