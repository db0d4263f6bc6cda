package app.reactions

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * One reaction icon of the popup, drawn with the given scale type.
 */
class ReactionItem(val image: Drawable, val scaleType: ImageView.ScaleType)
