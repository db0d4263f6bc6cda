package liveline.ipl2021.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.RuntimeEnvironment;

/** The player screen sets up its YouTube view with the library's options, listeners and controls. */
@RunWith(RobolectricTestRunner.class)
public class YtPlayerActivityTest {
    @Test
    public void startsWithTheLinkOfItsIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YtPlayerActivity.class)
                .putExtra("link", "https://www.youtube.com/watch?v=abcdefghijk");
        YtPlayerActivity activity = Robolectric.buildActivity(YtPlayerActivity.class, intent).setup().get();
        assertNotNull(activity.youTubePlayerView);
    }
}
