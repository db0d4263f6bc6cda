/*
 * Gives a capacity hint: a collection's real size, or 10 for any other iterable.
 */
package app.collections

public fun <T> Iterable<T>.collectionSizeOrDefault(): Int = if (this is Collection<*>) this.size else 10
