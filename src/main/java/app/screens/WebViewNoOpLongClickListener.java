/*
 * Stateless long-click handler with no side effects; its only job is the consumed return value
 * below.
 */
package app.screens;

import android.view.View;

public final class WebViewNoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        // Returning true consumes the long press, suppressing any default long-click behaviour.
        return true;
    }
}
