package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import liveline.ipl2021.activity.WebActivityFromInfo;

/**
 * Opens the contact page in WebActivityFromInfo, passing its address under the "webLink" extra.
 * The fragment must be attached for getContext().
 */
public final class ContactClickListener implements View.OnClickListener {
    public final MoreFragment moreFragment;

    public ContactClickListener(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public final void onClick(View view) {
        final Fragment fragment = this.moreFragment;
        final Context context = fragment.getContext();
        fragment.startActivity(new Intent(context, WebActivityFromInfo.class).putExtra("webLink", "https://www.app-publisher.example/p/app-contact.html"));
    }
}
