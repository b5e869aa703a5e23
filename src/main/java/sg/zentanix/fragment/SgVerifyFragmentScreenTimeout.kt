/*
 * Suspend callback that runs the fragment's back-press handling only if its timeout string equals
 * the fragment's screenTimeoutKey. The scope is not used.
 */
package sg.zentanix.fragment

import kotlinx.coroutines.CoroutineScope

class SgVerifyFragmentScreenTimeout(private val screenTimeout: String, private val fragment: SgVerifyFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (screenTimeout == fragment.screenTimeoutKey) fragment.handleBackPress()
    }
}
