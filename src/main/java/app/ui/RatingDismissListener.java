/*
 * Ignores the rating dialog's dismissal: onDismissed has an empty body.
 */
package app.ui;

import app.dialog.RatingDialog;

public final class RatingDismissListener implements RatingDialog.RatingDialogCallback {
    @Override
    public final void onDismissed() {
    }
}
