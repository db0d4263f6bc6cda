/*
 * Finishes a transition when its animator ends. After Show the container goes to Idle. After Hide
 * the container is set to GONE, its state is cleared, and the dismiss listener is called if one is
 * set.
 */
package app.reactions

import android.animation.Animator
import android.view.View

internal class ViewAnimatorListener(
    private val container: ReactionPopupView,
    private val transition: ReactionState.Transition
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        if (transition is ReactionState.Transition.Show) {
            container.setState(ReactionState.Idle)
        } else if (transition is ReactionState.Transition.Hide) {
            // Visibility and state are cleared before the dismiss listener runs, so the listener
            // sees the popup already gone.
            container.visibility = View.GONE
            container.setState(null)
            container.dismissListener?.invoke()
        }
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
