package app.reactions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.google.android.gms.internal.ads.ob0
import liveline.ipl2021.R

/**
 * Most popup settings are fixed here; only the reaction icons can be set, and build fails until at
 * least one is given.
 */
class ReactionPopupBuilder(private val context: Context) {

    private var icons: Collection<ReactionItem> = emptyList()
    private val size: Int = context.resources.getDimensionPixelSize(R.dimen.reactions_item_size)

    private val margin: Int = context.resources.getDimensionPixelSize(R.dimen.reactions_item_margin)
    /**
     * Spacing and padding default to the item margin from resources.
     */
    private var spacing: Int = margin
    private var gravity: PopupAnchor = PopupAnchor.DEFAULT
    private var padding: Int = margin
    /**
     * Corner radius handed to ReactionsView, which draws it in pixels.
     */
    private val radius: Int = 90

    private val color: Int = Color.WHITE
    /**
     * Used as Paint alpha by ReactionsView, on a 0 to 255 scale.
     */
    private val alpha: Int = 230
    private val animationType: AnimationType= AnimationType.DEFAULT

    private val textColor: Int = Color.WHITE

    fun build(): ReactionPopup2 {

        if (icons.isEmpty()) {
            throw IllegalArgumentException("Empty reactions")
        }

        // The !! throws if the drawable cannot be loaded, which fails the whole build.
        val textBackground: Drawable = e0.a_2.b_2.b(context, R.drawable.reactions_text_background)!!
        val textHorizontalPadding: Int = ob0.h(context.resources.getDimension(R.dimen.reactions_text_horizontal_padding))
        val textVerticalPadding: Int = ob0.h(context.resources.getDimension(R.dimen.reactions_text_vertical_padding))
        val textSize: Float = context.resources.getDimension(R.dimen.reactions_text_size)

        return ReactionPopup2(
            reactions = icons,
            itemSize = size,
            itemMargin = this.margin,
            itemSpacing = spacing,
            popupGravity = gravity,
            popupPadding = padding,
            popupRadius = radius,
            backgroundColor = color,
            alpha = alpha,
            animationType = animationType ,
            textBackground = textBackground,
            textColor = textColor,
            textHorizontalPadding = textHorizontalPadding,
            textVerticalPadding = textVerticalPadding,
            textSize = textSize
        )

    }

    /**
     * Replaces any earlier icons rather than appending. Every resource id must resolve to a
     * drawable, or the !! throws.
     */
    fun setReactionDrawables(reactions:IntArray){
        val scaleType = ImageView.ScaleType.FIT_CENTER

        val iconList:ArrayList<ReactionItem> = ArrayList(reactions.size)
        for(reaction in reactions){
            iconList.add(
                ReactionItem(
                    e0.a_2.b_2.b(context, reaction)!!,
                    scaleType
                )
            )
        }
        icons=iconList
    }


}
