package o

// Branch indexes of each variance, one array per when over the variance.
object VarianceMapping {
    @JvmField
    val varianceOrder = IntArray(openStream.values().size).also {
        it[openStream.IN.ordinal] = 1
        it[openStream.INVARIANT.ordinal] = 2
        it[openStream.OUT.ordinal] = 3
    }

    @JvmField
    val varianceSwitchMap = IntArray(openStream.values().size).also {
        it[openStream.INVARIANT.ordinal] = 1
        it[openStream.IN.ordinal] = 2
        it[openStream.OUT.ordinal] = 3
    }
}
