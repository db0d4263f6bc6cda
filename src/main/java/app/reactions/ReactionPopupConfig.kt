package app.reactions

import android.graphics.drawable.Drawable

/**
 * Settings of a reaction popup, made by ReactionPopupBuilder. Sizes are in pixels: itemMargin is
 * the room between the bar's edge and its icons, itemSpacing the gap between two icons, and
 * popupPadding the gap between the bar and the view that opened it or the screen edge. alpha is on
 * a 0 to 255 scale. The text settings are kept with the rest; the popup shows no labels.
 */
class ReactionPopupConfig(
    val reactions: Collection<ReactionItem>,
    val itemSize: Int,
    val itemMargin: Int,
    val itemSpacing: Int,
    val popupGravity: PopupAnchor,
    val popupPadding: Int,
    val popupRadius: Int,
    val backgroundColor: Int,
    val alpha: Int,
    val animationType: AnimationType,
    val textBackground: Drawable,
    val textColor: Int,
    val textHorizontalPadding: Int,
    val textVerticalPadding: Int,
    val textSize: Float
)
