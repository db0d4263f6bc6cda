/*
 * Copies elements from startIndex up to endIndex into destination, starting at destinationOffset,
 * through System.arraycopy.
 */
package app.collections

public fun <T> Array<T>.copyInto(
    destination: Array<T>,
    destinationOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = this.size
): Unit {
    java.lang.System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}
