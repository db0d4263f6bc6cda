/*
 * Copies an iterable into a list, using EmptyList or a singleton list when there are zero or one
 * elements.
 */
package app.collections

import java.util.AbstractCollection
import java.util.Collections

public fun <T> Iterable<T>.addAllTo(destination: AbstractCollection<in T>) {
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        destination.add(element)
    }
}

public fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection) {
        val result: List<T>
        when (this.size) {
            0 -> result = EmptyList as List<T>
            // A List reads its one element by index, and other collections read it through an
            // iterator.
            1 -> result = Collections.singletonList(if (this is List) this[0] else this.iterator().next())
            else -> result = ArrayList<T>(this)
        }
        return result
    } else {
        val list = ArrayList<T>()
        // The size is unknown until the copy, so with two or more elements the buffer itself is
        // returned.
        this.addAllTo(list)
        return when (list.size) {
            0 -> EmptyList as List<T>
            1 -> Collections.singletonList(list[0])
            else -> list
        }
    }
}
