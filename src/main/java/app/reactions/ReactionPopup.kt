/*
 * Joins ReactionPopupView to a transparent full-screen PopupWindow and acts as the touch listener
 * of the opening view. The content view calls back into dismiss() once its hide animation ends,
 * and it forwards chosen indexes to the caller's listener.
 */
package app.reactions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Reaction picker: a touch handed to onTouch opens a window over the screen with the reactions of
 * config in a row above the touched view. A click on a reaction calls reactionSelectedListener with
 * its index (the position of its drawable in the builder's array); when that returns TRUE the
 * popup closes. A tap beside the bar, or Back, closes it without a choice.
 */
class ReactionPopup(
    context: Context,
    config: ReactionPopupConfig,
    reactionSelectedListener: ((Int) -> Boolean)?
) : PopupWindow(context), View.OnTouchListener {

    /**
     * Declared before init, so the content view already exists when init assigns it.
     */
    private val rootView: ReactionPopupView = ReactionPopupView(context, config).also {
        it.reactionSelectedListener = reactionSelectedListener
        it.dismissListener = { dismiss() }
    }

    init {
        contentView = rootView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!isShowing) {
            // v only lends its window. With offsets 0, 0 and MATCH_PARENT, the window covers the
            // screen.
            showAtLocation(v, Gravity.NO_GRAVITY, 0, 0)
            rootView.show(event, v)
        }
        // Every event is consumed, even while the popup shows, so the opening view never handles
        // its own touches.
        return true
    }
}
