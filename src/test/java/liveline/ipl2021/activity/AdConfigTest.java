/*
 * Checks how the main screen applies the ad table fetched at start-up: each record's Name picks a
 * preference key in "ADS" and its url gives the value, while loadAds decides the adBool flag. The
 * tests wait on the preferences themselves, since the fetch finishes off the main thread.
 */
package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import liveline.ipl2021.R;
import liveline.ipl2021.TestSupport;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad configuration in the Airtable table lands in the "ADS" preferences; "no" and a failed fetch keep
 *  the bundled unit ids, with ads off. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stop() {
        // Null when startScreens threw before assigning, so there is nothing to stop.
        if (server != null) server.stop(0);
    }

    @Test
    public void tableValuesLandInAdsPreferences() throws Exception {
        // The nativeAd record holds "no", which must leave the bundled native unit in place, while
        // the banner and interstitial values replace the bundled ones.
        TestSupport.write(tmp.getRoot(), "airtable/IndianAds.json", "{\"records\":["
                + "{\"fields\":{\"Name\":\"appId\",\"url\":\"ca-app-pub-1~1\"}},"
                + "{\"fields\":{\"Name\":\"bannerAd\",\"url\":\"ca-app-pub-1/banner\"}},"
                + "{\"fields\":{\"Name\":\"interstitialAd\",\"url\":\"ca-app-pub-1/inter\"}},"
                + "{\"fields\":{\"Name\":\"nativeAd\",\"url\":\"no\"}},"
                + "{\"fields\":{\"Name\":\"loadAds\",\"url\":\"true\"}}]}");
        server = MainThreadReplies.startScreens(tmp.getRoot());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final SharedPreferences ads = main.getSharedPreferences("ADS", Context.MODE_PRIVATE);
        // Waits until the table's loadAds value has turned adBool on, not just until some unit id
        // is present.
        TestSupport.waitFor(() -> ads.contains("bannerAd") && ads.contains("nativeAd") && ads.getBoolean("adBool", false));

        assertEquals("ca-app-pub-1/banner", ads.getString("bannerAd", null));
        assertEquals("ca-app-pub-1/inter", ads.getString("interstitialAd", null));
        assertEquals(main.getString(R.string.native_ad_unit), ads.getString("nativeAd", null));
        assertTrue(ads.getBoolean("adBool", false));
    }

    @Test
    public void failedFetchKeepsBundledUnits() throws Exception {
        // no airtable folder: the table is unknown and the fetch fails
        server = MainThreadReplies.startScreens(tmp.getRoot());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final SharedPreferences ads = main.getSharedPreferences("ADS", Context.MODE_PRIVATE);
        // Any stored unit id is enough here, because no table values can arrive.
        TestSupport.waitFor(() -> ads.contains("bannerAd"));

        assertEquals(main.getString(R.string.banner_ad_unit), ads.getString("bannerAd", null));
        assertEquals(main.getString(R.string.interstial_ad_unit), ads.getString("interstitialAd", null));
        assertEquals(main.getString(R.string.native_ad_unit), ads.getString("nativeAd", null));
        // The default of true means this passes only if false was actually stored, not merely left
        // out.
        assertFalse(ads.getBoolean("adBool", true));
    }
}
