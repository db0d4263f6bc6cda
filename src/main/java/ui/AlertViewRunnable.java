/*
 * Defers a call to the static AlertController.b with anchorView's e field and both views; the
 * field named controller holds a View, and anchorView holds the AlertController.
 */
package ui;

import android.view.View;

import androidx.appcompat.app.AlertController;

public final class AlertViewRunnable implements Runnable {
    public final View controller;
    public final View targetView;
    public final AlertController anchorView;

    public AlertViewRunnable(AlertController alertController, View view, View otherView) {
        this.anchorView = alertController;
        this.controller = view;
        this.targetView = otherView;
    }

    @Override
    public final void run() {
        AlertController.b(this.anchorView.e, this.controller, this.targetView);
    }
}
