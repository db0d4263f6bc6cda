/*
 * The enum has a single constant, so every popup config carries DEFAULT.
 */
package app.reactions

/**
 * How the reaction bar comes and goes. DEFAULT slides the bar and its icons up into place while
 * they fade in, and back down while they fade out.
 */
enum class AnimationType {
    DEFAULT
}
