/*
 * Opens the contact page: a click starts WebActivityFromInfo from the held fragment, passing a
 * fixed web address under the "webLink" extra for that activity to load.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.WebActivityFromInfo;

public final class ContactClickListener implements View.OnClickListener {
    public final MoreFragment moreFragment;

    public ContactClickListener(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public final void onClick(View view) {
        moreFragment.startActivity(new Intent(moreFragment.getContext(), WebActivityFromInfo.class).putExtra("webLink", "https://www.app-publisher.example/p/app-contact.html"));
    }
}
