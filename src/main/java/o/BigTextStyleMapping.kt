package o

/**
 * Lookup table from [LoadType] ordinals to the case numbers of a `switch` over [LoadType].
 */
class BigTextStyleMapping {
    companion object {
        @JvmField
        val loadTypeSwitchMap: IntArray = IntArray(LoadType.values().size).also {
            it[LoadType.REFRESH.ordinal] = 1
            it[LoadType.PREPEND.ordinal] = 2
            it[LoadType.APPEND.ordinal] = 3
        }
    }
}
