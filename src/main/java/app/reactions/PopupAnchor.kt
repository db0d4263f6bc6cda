package app.reactions

/**
 * Where the reaction bar sits across the screen, relative to the view whose touch opened it. The bar
 * goes above that view, or below it when there is no room above, and never past the screen edges.
 */
enum class PopupAnchor {
    /** Centred on the touch that opened the popup. */
    DEFAULT,

    /** Lined up with the left edge of the view that opened the popup. */
    PARENT_LEFT
}
