/*
 * Adapts the consent item list into a LazyListScope block: each call passes the captured items to
 * consentScreenContent, which emits them into the lazy list that receives it.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListScope
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.consentScreenContent

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private class AuthConsentScreenLambda(
    private val items: List<ConsentContentItem>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        consentScreenContent(lazyListScope, items)
    }
}
