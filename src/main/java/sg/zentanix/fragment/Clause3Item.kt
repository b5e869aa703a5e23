package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import sg.zentanix.sp.R

internal class Clause3Item(
    private val clause3State: MutableState<Boolean>,
    private val needAcknowledgement: MutableState<Boolean>,
    private val fragment: NDITermsFragment,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val clause3 = stringResource(R.string.terms_clause_3)
        // Reading both state values here recomposes this item when either changes. The remember
        // keyed on clause3State hands TermClause the same setter instance across recompositions.
        TermClause(
            clause3,
            clause3State.value,
            needAcknowledgement.value,
            fragment.debouncer,
            remember(clause3State) { Clause3Setter(clause3State) }
        )
    }
}
