/*
 * Holds two Int values, first and second, fixed at construction.
 */
package app.reactions

internal class IntPair(val first: Int, val second: Int)
