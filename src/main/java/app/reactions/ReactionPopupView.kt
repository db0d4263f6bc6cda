/*
 * Fills the whole popup window and places the bar by hand. show() records the opener's screen
 * rectangle and the touch x, and onLayout turns them into local coordinates. Each Transition
 * passed to setState starts a 150 ms animator whose listeners receive this view and that state. A
 * tap goes first to an icon, then to the clickable bar, then to this view's own click listener.
 */
package app.reactions

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Content of the reaction popup: it fills the popup window, draws the rounded bar (ReactionsView)
 * with the reaction icons in a row over the view that opened it, and runs the show and hide
 * animations through ReactionState. A click on an icon hands its index to
 * reactionSelectedListener; a TRUE answer closes the popup. A tap beside the bar closes it too.
 * dismissListener runs once the hide animation has finished.
 */
@SuppressLint("ViewConstructor")
internal class ReactionPopupView(
    context: Context,
    private val config: ReactionPopupConfig
) : ViewGroup(context) {

    var dismissListener: (() -> Unit)? = null
    var reactionSelectedListener: ((Int) -> Boolean)? = null

    /**
     * Stays null until show() runs, and dismiss() treats null as never shown.
     */
    private var state: ReactionState? = null
    private val barView: ReactionsView = ReactionsView(context, config)
    private val icons: List<ImageView>

    /** Screen position of the view that opened the popup, and of the touch that did. */
    private val anchorRect = Rect()
    private var touchX = 0

    /**
     * Icons sit side by side, with itemSpacing between neighbours and itemMargin at both ends. For
     * example, 3 icons of 100 px with spacing 10 and margin 5 give 300 + 20 + 10 = 330.
     */
    private val barWidth: Int
        get() = icons.size * config.itemSize + (icons.size - 1) * config.itemSpacing + 2 * config.itemMargin
    /**
     * One icon high plus itemMargin above and below. For example, 100 px icons with margin 5 give
     * 110.
     */
    private val barHeight: Int
        get() = config.itemSize + 2 * config.itemMargin

    init {
        // The bar itself takes its taps, so only a tap beside it closes the popup.
        barView.isClickable = true
        addView(barView)
        icons = config.reactions.mapIndexed { index, reaction ->
            ImageView(context).also { icon ->
                icon.setImageDrawable(reaction.image)
                icon.scaleType = reaction.scaleType
                icon.setOnClickListener { select(index) }
                addView(icon)
            }
        }
        setOnClickListener { dismiss() }
    }

    /**
     * Shows the bar over parent, placed by config.popupGravity from the touch event.
     */
    fun show(event: MotionEvent, parent: View) {
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        // Stored in screen coordinates; onLayout later subtracts this view's own screen position.
        anchorRect.set(location[0], location[1], location[0] + parent.width, location[1] + parent.height)
        touchX = event.rawX.toInt()
        visibility = View.VISIBLE
        requestLayout()
        setState(ReactionState.Transition.Show(Pair(config.itemSize, 0)))
    }

    /** Hides the bar; dismissListener runs when the animation ends. */
    fun dismiss() {
        // A hide that arrives during a hide is ignored, so a second tap does not restart the
        // animation.
        if (state == null || state is ReactionState.Transition.Hide) return
        setState(ReactionState.Transition.Hide(Pair(0, config.itemSize)))
    }

    fun setState(newState: ReactionState?) {
        state = newState
        // Only transitions animate; other states are just stored. Each transition runs a fresh
        // 0-to-1 animator.
        if (newState is ReactionState.Transition) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 150
                addUpdateListener(ViewAnimationUpdateListener(this@ReactionPopupView, newState))
                addListener(ViewAnimatorListener(this@ReactionPopupView, newState))
                start()
            }
        }
    }

    private fun select(index: Int) {
        // Icons answer only once the bar is fully shown.
        if (state != ReactionState.Idle) return
        // A null listener or a FALSE answer leaves the popup open.
        if (reactionSelectedListener?.invoke(index) == true) dismiss()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        barView.measure(
            MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY)
        )
        val itemSpec = MeasureSpec.makeMeasureSpec(config.itemSize, MeasureSpec.EXACTLY)
        icons.forEach { it.measure(itemSpec, itemSpec) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val padding = config.popupPadding
        val barLeft = when (config.popupGravity) {
            PopupAnchor.PARENT_LEFT -> anchorRect.left
            PopupAnchor.DEFAULT -> touchX - barWidth / 2
        } - location[0]
        // The lower bound is applied last, so a bar wider than the room left between the paddings
        // starts at padding. Example: width 1080, barWidth 330, padding 20, touch at 1000 with
        // DEFAULT gives 1000 - 165 = 835, which is cut to 730.
        val x = barLeft.coerceAtMost(width - barWidth - padding).coerceAtLeast(padding)
        // Above the view that opened the popup, or below it when there is no room above.
        var y = anchorRect.top - location[1] - barHeight - padding
        // Example: anchor top 100, barHeight 110 and padding 20 give 100 - 110 - 20 = -30, which
        // is below 20, so the bar moves to the anchor bottom plus 20.
        if (y < padding) y = anchorRect.bottom - location[1] + padding
        barView.layout(x, y, x + barWidth, y + barHeight)
        icons.forEachIndexed { index, icon ->
            val iconLeft = x + config.itemMargin + index * (config.itemSize + config.itemSpacing)
            val iconTop = y + config.itemMargin
            icon.layout(iconLeft, iconTop, iconLeft + config.itemSize, iconTop + config.itemSize)
        }
    }
}
