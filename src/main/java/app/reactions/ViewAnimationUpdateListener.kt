/*
 * Applies each animation frame to every child of the popup. It maps the animated fraction onto the
 * transition's offset range as a vertical translation, and it fades children in for Show or out
 * for Hide.
 */
package app.reactions

import android.animation.ValueAnimator

internal class ViewAnimationUpdateListener(
    private val container: ReactionPopupView,
    private val transition: ReactionState.Transition
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must supply Float values, or this cast fails.
        val offsetFraction = (valueAnimator.animatedValue as Float)
        // Linear interpolation, truncated to Int. For example, range (100, 0) at fraction 0.25
        // gives 100 + (-25) = 75.
        val offset = transition.range.first + ((transition.range.second - transition.range.first) * offsetFraction).toInt()
        val offsetTo = offset.toFloat()
        for (child in 0 until container.childCount) {
            val view = container.getChildAt(child)
            view.translationY = offsetTo
            view.alpha = (if (transition is ReactionState.Transition.Show) offsetFraction
            else (1 - offsetFraction))
        }

        container.requestLayout()
    }
}
