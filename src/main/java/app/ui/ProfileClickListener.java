/*
 * Opens the login or the profile screen from a stored UUID. The preference is read fresh on every
 * click, so signing in or out takes effect on the next tap.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.LoginActivity;
import liveline.ipl2021.activity.ProfileActivity;

/**
 * Home tab's community entry: the own profile once a user is stored in the "UUID" preferences
 * (VerificationActivity or LoginActivity writes it), else the login screen.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final SeriesFragment fragment;

    public ProfileClickListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A missing key yields the default "null". A user who never signed in and a stored literal
        // "null" both go to LoginActivity.
        String uuid = fragment.requireContext().getSharedPreferences("UUID", Context.MODE_PRIVATE).getString("UUID", "null");
        Class<?> screen = uuid.equals("null") ? LoginActivity.class : ProfileActivity.class;
        fragment.startActivity(new Intent(fragment.requireContext(), screen));
    }
}
