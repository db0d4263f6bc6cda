/*
 * Starts DisclaimerActivity from MoreFragment with a fixed title and an inline HTML privacy text,
 * so the whole page text travels in the intent's extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.DisclaimerActivity;

/**
 * Opens the privacy policy in DisclaimerActivity, as DisclaimerClick opens the disclaimer: "type" is the
 * title and "webUrl" carries the page as an HTML document in the same style (white text, which
 * DisclaimerActivity turns black in light mode).
 */
public final class PrivacyPolicyClick implements View.OnClickListener {
    public final MoreFragment fragment;

    public PrivacyPolicyClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // DisclaimerActivity reads the title from "type" and the page from "webUrl". The inline
        // style keeps color:white because switching it for light mode is left to that activity.
        this.fragment.startActivity(new Intent(this.fragment.getContext(), DisclaimerActivity.class).putExtra("type", "Privacy Policy").putExtra("webUrl", "<html><body style=\"font-family:sans-serif;color:white;font-size:14px;\"> <p>This app shows cricket scores, schedules, statistics, predictions and news that it reads from public sources. Reading them needs no account.</p> <p>Settings such as the theme are kept on your device only.</p> <p>If you sign in to the community, your name, e-mail address and profile picture are used to show your posts, comments and reactions to other users.</p> <p>The app shows ads from an advertising partner and uses analytics and push notification services, which may collect device identifiers and usage data under their own privacy policies.</p> <p>By using the app you agree to this policy.</p> </body></html>"));
    }
}
