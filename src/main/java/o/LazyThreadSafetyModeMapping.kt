package o

// Branch index of each lazy thread-safety mode, used by a when over the mode.
object LazyThreadSafetyModeMapping {
    @JvmField
    val modeSwitchMap = IntArray(LazyThreadSafetyMode.values().size).also {
        it[LazyThreadSafetyMode.SYNCHRONIZED.ordinal] = 1
        it[LazyThreadSafetyMode.PUBLICATION.ordinal] = 2
        it[LazyThreadSafetyMode.NONE.ordinal] = 3
    }
}
