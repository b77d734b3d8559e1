package collections

object CollectionUtils {

    /**
     * Returns a new mutable set holding the list's elements in list order; later duplicates are
     * dropped.
     */
    fun <T> toSet(list: List<T>): MutableSet<T> = LinkedHashSet(list)

    /**
     * The element at the given position in the set's iteration order. Throws
     * IndexOutOfBoundsException when the index is outside 0 until set.size.
     */
    fun <T> elementAt(set: Set<T>, index: Int): T = set.elementAt(index)
}
