/*
 * Supplies a string from StringModule.instance, both through the ValueSupplier get and through the
 * static provideString. A null from the module raises NullPointerException. Each call also updates
 * the shared remainder from the companion seed.
 */
package o

class ProvideStringFactory : ValueSupplier<String> {
    override fun get(): String {
        // seed never changes, so the odd branch is not taken
        val mixed = seed + 21
        // mixed is 1 + 21 = 22, so remainder becomes 22 and the method skips the block below.
        remainder = mixed % 128
        if (mixed % 2 != 0) {
            StringModule.instance.provideString()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            throw ArithmeticException("/ by zero")
        }
        return StringModule.instance.provideString()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    companion object {
        private var seed = 1
        private var remainder = 0

        @JvmStatic
        fun provideString(): String {
            // seed never changes, so the odd branch is not taken
            val mixed = seed + 21
            remainder = mixed % 128
            // The same 22 is even, so this branch returns the module's string.
            if (mixed % 2 == 0) {
                return StringModule.instance.provideString()
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            StringModule.instance.provideString()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            throw NullPointerException()
        }
    }
}
