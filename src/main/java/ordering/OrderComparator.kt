/*
 * Orders values by their own compareTo, ascending when order is 0 and descending for any other
 * value, with shared singletons for both directions.
 */
package ordering

class OrderComparator(@JvmField val order: Int) :
    Comparator<Any> {
    override fun compare(o: Any, o1: Any): Int {
        return when (order) {
            0 -> {
                (o as Comparable<Any>).compareTo(o1)
            }
            else -> {
                (o1 as Comparable<Any>).compareTo(o)
            }
        }
    }

    override fun reversed(): Comparator<Any> {
        return when (order) {
            0 -> {
                DESCENDING
            }
            else -> {
                ASCENDING
            }
        }
    }

    companion object {
        @JvmField
        val ASCENDING = OrderComparator(0)
        @JvmField
        val DESCENDING = OrderComparator(1)
    }
}
