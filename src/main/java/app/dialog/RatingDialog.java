/*
 * onDismissed() takes no arguments, so a receiver learns only that the dialog closed, not how.
 */
package app.dialog;

/**
 * The rate-us dialog. Only its dismissal callback is used (RatingDismissListener); the More tab's rate-us
 * entry opens the store directly.
 */
public final class RatingDialog {

    public interface RatingDialogCallback {
        void onDismissed();
    }
}
