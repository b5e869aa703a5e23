/*
 * Closed Int range with step 1 whose start and endInclusive are read from the progression's first
 * and last.
 */
package o

class IntRangeValue(start: Int, endInclusive: Int) : IntProgressionValue(start, endInclusive, 1), ComparableRange<Int> {

    override val start: Int
        get() = first
    override val endInclusive: Int
        get() = last

    override fun isEmpty(): Boolean = start > endInclusive

    /**
     * Any two empty ranges are equal whatever their bounds, so 5..2 equals 1..0.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRangeValue &&
            (start > endInclusive && other.start > other.endInclusive ||
            start == other.start && endInclusive == other.endInclusive)

    override fun toString(): String = "$start..$endInclusive"
    
    /**
     * Empty ranges all hash to -1 to agree with equals. For example, 2..5 hashes to 31*2+5 = 67.
     */
    override fun hashCode(): Int =
            if (start > endInclusive) -1 else 31 * start + endInclusive
    companion object {

        val EMPTY = IntRangeValue(1, 0)

    }

}
