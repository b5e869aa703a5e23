package sg.zentanix.viewModel

import o.ReflectionCache as RuntimeResolver
import kotlin.Pair

internal object QrIdFragmentViewModelPairFirst : Function0<String> {
    // Reads a static holder from a class resolved at runtime and returns the first value of the pair it provides.
    override fun invoke(): String {
        val holder = (RuntimeResolver.resolve(64360.toChar(), 28, 729) as Class<*>)
            .getField("setCampaignInfoListener").get(null)
        val pair = try {
            (RuntimeResolver.resolve(64360.toChar(), 28, 729) as Class<*>)
                .getMethod("getApp").invoke(holder) as Pair<*, *>
        } catch (e: Throwable) {
            // The getter's own exception is rethrown instead of the reflective wrapper.
            throw e.cause ?: e
        }
        // A null first value yields an empty string; a first value that is not a String throws.
        return pair.first as String? ?: ""
    }
}
