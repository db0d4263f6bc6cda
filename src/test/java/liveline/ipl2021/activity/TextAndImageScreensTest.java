/*
 * Drives the two entries of MoreFragment that open DisclaimerActivity, and checks the heading and
 * web content each intent leads to. Then it checks that ImageShowActivity loads the image named in
 * its "img" extra from a local HTTP server. MoreFragment is hosted in a plain AppCompatActivity so
 * its entries can be clicked and the started intents captured. The image test installs the test
 * Picasso setup before building the viewer and always stops its server in a finally block.
 */
package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Base64;

import app.ui.MoreFragment;
import liveline.ipl2021.R;
import liveline.ipl2021.TestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The disclaimer and privacy pages (DisclaimerActivity) and a post's full-size image (ImageShowActivity). */
@RunWith(RobolectricTestRunner.class)
public class TextAndImageScreensTest {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void disclaimerAndPrivacyShowTheirTexts() {
        // A plain AppCompatActivity is enough to host the fragment; nothing of MainActivity is
        // needed.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MoreFragment more = new MoreFragment();
        // commitNow attaches the fragment at once, so its layouts exist before they are clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();

        DisclaimerActivity disclaimer = open(host, more.disclaimerLayout);
        assertEquals("Disclaimer", ((TextView) disclaimer.findViewById(R.id.textView)).getText().toString());
        // The web view renders nothing here, so the test reads the HTML from Robolectric's record
        // of the last loadDataWithBaseURL call.
        String text = shadowOf(disclaimer.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(text, text.contains("By using our app, you hereby consent to our disclaimer and agree to its terms."));
        disclaimer.backButton.performClick();
        // The back button must finish the activity.
        assertTrue(disclaimer.isFinishing());

        DisclaimerActivity privacy = open(host, more.privacyPolicyLayout);
        assertEquals("Privacy Policy", privacy.textView.getText().toString());
        String policy = shadowOf(privacy.webView).getLastLoadDataWithBaseURL().data;
        // The policy text is only checked loosely: it must contain a body tag and the word
        // "privacy" in any case.
        assertTrue(policy, policy.contains("<body") && policy.toLowerCase().contains("privacy"));
    }

    /**
     * Both pages use DisclaimerActivity, so the intent the clicked entry fires is all that decides
     * which text it shows.
     */
    private static DisclaimerActivity open(AppCompatActivity host, View entry) {
        entry.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DisclaimerActivity.class, intent).setup().get();
    }

    @Test
    public void imageViewerShowsThePostImage() throws Exception {
        TestSupport.installPicasso();
        // Port 0 gives a free port, which the URL below reads back from the bound address.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under this prefix gets the same PNG. Its exact length is declared before the
        // body is written and the exchange is closed.
        images.createContext("/ourapi/profileImage/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, PNG.length);
            ex.getResponseBody().write(PNG);
            ex.close();
        });
        images.start();
        try {
            String url = "http://127.0.0.1:" + images.getAddress().getPort() + "/ourapi/profileImage/post-7.png";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShowActivity.class).putExtra("img", url);
            final ImageShowActivity viewer = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
            // Picasso's dispatcher hands over finished images in batches 200 ms apart: let the clock run
            TestSupport.waitFor(() -> {
                // Each poll advances the looper by 250 ms, more than one 200 ms batch interval, so
                // a finished image is always delivered within a poll.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                return viewer.imageView.getDrawable() != null;
            });
            assertNotNull(viewer.imageView.getDrawable());
        } finally {
            images.stop(0);
        }
    }
}
