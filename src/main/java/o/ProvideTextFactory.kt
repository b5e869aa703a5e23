/*
 * Supplies text from TextModule.instance, via get or the static provideText, and throws
 * NullPointerException when the module yields null.
 */
package o

class ProvideTextFactory : ValueSupplier<String> {
    override fun get(): String {
        // bookkeeping counters; they do not affect the result
        primary = (secondary + 111) % 128
        val value = TextModule.instance.provideText()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        // Starting from secondary 0, get sets primary to 111, then secondary to (111 + 43) % 128 =
        // 26.
        secondary = (primary + 43) % 128
        return value
    }

    companion object {
        private var primary = 1
        private var secondary = 0

        @JvmStatic
        fun provideText(): String {
            // bookkeeping counters; they do not affect the result
            secondary = (primary + 9) % 128
            val value = TextModule.instance.provideText()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            secondary = (primary + 109) % 128
            return value
        }
    }
}
