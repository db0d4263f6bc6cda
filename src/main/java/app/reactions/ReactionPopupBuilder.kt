/*
 * Collects reaction icons plus spacing, padding and anchor gravity, then packs them with fixed
 * colors, alpha, radius, animation type and dimension resources into a ReactionPopupConfig.
 * setReactionDrawables must run with a non-empty array before build, because build throws while
 * the icon list is empty. The spacing, gravity and padding fields are public and are only read
 * when build runs.
 */
package app.reactions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import liveline.ipl2021.R
import kotlin.math.roundToInt

/**
 * Most popup settings are fixed here; only the reaction icons, spacing, padding and gravity can be
 * set, and build fails until at least one icon is given.
 */
class ReactionPopupBuilder(private val context: Context) {

    /**
     * Starts empty, so build rejects a builder that never received icons or was given an empty
     * array.
     */
    private var icons: Collection<ReactionItem> = emptyList()
    private val size: Int = context.resources.getDimensionPixelSize(R.dimen.reactions_item_size)

    /**
     * The item margin is also the default for spacing and padding. Changing those fields later
     * does not change the margin passed to the config.
     */
    private val margin: Int = context.resources.getDimensionPixelSize(R.dimen.reactions_item_margin)
    @JvmField var spacing: Int = margin
    @JvmField var gravity: PopupAnchor = PopupAnchor.DEFAULT
    @JvmField var padding: Int = margin
    /**
     * Corner radius in pixels, used by the popup's rounded background.
     */
    private val radius: Int = 90

    private val color: Int = Color.WHITE
    /**
     * Paint alpha on the 0–255 scale, so the white background is slightly see-through.
     */
    private val alpha: Int = 230
    private val animationType: AnimationType= AnimationType.DEFAULT

    private val textColor: Int = Color.WHITE

    fun build(): ReactionPopupConfig {

        if (icons.isEmpty()) {
            throw IllegalArgumentException("Empty reactions")
        }

        // The !! throws if the drawable cannot be loaded. The text resources are read again on
        // every build call.
        val textBackground: Drawable = ContextCompat.getDrawable(context, R.drawable.reactions_text_background)!!
        // Paddings are rounded to whole pixels, so 7.6 becomes 8. The text size stays a Float.
        val textHorizontalPadding: Int = context.resources.getDimension(R.dimen.reactions_text_horizontal_padding).roundToInt()
        val textVerticalPadding: Int = context.resources.getDimension(R.dimen.reactions_text_vertical_padding).roundToInt()
        val textSize: Float = context.resources.getDimension(R.dimen.reactions_text_size)

        return ReactionPopupConfig(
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
     * Replaces any earlier icons with one ReactionItem per drawable id, kept in array order and
     * scaled with FIT_CENTER.
     */
    fun setReactionDrawables(reactions:IntArray){
        val scaleType = ImageView.ScaleType.FIT_CENTER

        val iconList:ArrayList<ReactionItem> = ArrayList(reactions.size)
        for(reaction in reactions){
            iconList.add(
                ReactionItem(
                    ContextCompat.getDrawable(context, reaction)!!,
                    scaleType
                )
            )
        }
        // Assigned only after every id has loaded, so an id that fails leaves the previous icons
        // in place.
        icons=iconList
    }


}
