/*
 * Defines a ViewPager2 fragment adapter that reports zero pages, so the fragment factory it
 * overrides is never asked for a page.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Page adapter that MainActivity creates over its fragment manager and lifecycle. MainActivity shows its
 * tabs through fragment transactions and puts this adapter on no pager, so it has no pages.
 */
public final class FragmentAdapter extends FragmentStateAdapter {

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        // Zero pages means any pager holding this adapter stays empty; the bare Fragment from
        // createFragment is reached only if this count rises.
        return 0;
    }
}
