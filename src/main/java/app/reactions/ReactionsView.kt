/*
 * Draws its full area as one rounded rectangle, using the config's background color, alpha and
 * corner radius.
 */
package app.reactions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * View used to show a rounded rectangle representing the popup bounds.
 */
@SuppressLint("ViewConstructor")
internal class ReactionsView(
    context: Context,
    private val config: ReactionPopupConfig) : View(context) {

    /**
     * Alpha is set after color because setting the color also overwrites the paint's alpha.
     */
    private val paint: Paint =Paint(Paint.ANTI_ALIAS_FLAG).apply{
        color = config.backgroundColor
        style = Paint.Style.FILL
        alpha = config.alpha
    }

    private val bounds: RectF = RectF()

    /**
     * The bounds are refreshed on every draw so the shape follows the current size. The same RectF
     * is reused, so drawing allocates nothing.
     */
    override fun onDraw(canvas: Canvas) {
        bounds.apply {
            left = 0f
            right = width.toFloat()
            top  = 0f
            bottom = height.toFloat()
        }

        val radius = config.popupRadius.toFloat()
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }


}
