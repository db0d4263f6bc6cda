/*
 * Turns a list of pairs into a map: EmptyMap, a singleton map, or an insertion-ordered
 * LinkedHashMap sized by mapCapacity.
 */
package app.collections

import app.base.Pair
import app.maps.mapCapacity
import java.util.Collections

public fun <K, V> ArrayList<Pair<K, V>>.toMap(): Map<K, V> {
    return when (this.size) {
        0 -> EmptyMap as Map<K, V>
        1 -> {
            val pair = this[0]
            Collections.singletonMap(pair.first, pair.second)
        }
        else -> {
            val map = LinkedHashMap<K, V>(mapCapacity(this.size))
            this.toMap(map)
            map
        }
    }
}

public fun <K, V> ArrayList<Pair<K, V>>.toMap(destination: LinkedHashMap<K, V>) {
    for (pair in this) {
        // On duplicate keys, put keeps the last pair's value at the key's first position.
        destination.put(pair.first, pair.second)
    }
}
