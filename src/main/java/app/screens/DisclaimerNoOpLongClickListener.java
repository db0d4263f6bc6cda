/*
 * A stateless listener whose only effect is to absorb long presses on the view it is set on.
 */
package app.screens;

import android.view.View;

public final class DisclaimerNoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        // Returning true consumes the long press, so nothing else handles it.
        return true;
    }
}
