/*
 * Supplies a string on demand by reading a static field of a reflectively resolved class, calling
 * a method on that value to get a Pair, and returning its first element.
 */
package sg.zentanix.viewModel

import o.ReflectionCache as ClassResolver

internal class SgVerifyFragmentViewModelFirstValueProvider : () -> Any? {
    override fun invoke(): Any? {
        val holder = (ClassResolver.resolve(64360.toChar(), 28, 729) as Class<*>)
            .getField("setCampaignInfoListener").get(null)
        // Reflective calls wrap the real failure; rethrow the underlying cause.
        val pair = try {
            (ClassResolver.resolve(64360.toChar(), 28, 729) as Class<*>)
                .getMethod("getApp").invoke(holder) as Pair<*, *>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A null first element becomes an empty string.
        return pair.first as String? ?: ""
    }

    companion object {
        @JvmField
        val INSTANCE = SgVerifyFragmentViewModelFirstValueProvider()
    }
}
