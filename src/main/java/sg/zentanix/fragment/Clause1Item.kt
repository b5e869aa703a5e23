package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import sg.zentanix.sp.R

internal class Clause1Item(
    private val clause1State: MutableState<Boolean>,
    private val needAcknowledgement: MutableState<Boolean>,
    private val fragment: NDITermsFragment,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val clause1 = stringResource(R.string.terms_clause_1)
        // Reading both state values here recomposes this item when either changes. The remember
        // keyed on clause1State hands TermClause the same setter instance across recompositions.
        TermClause(
            clause1,
            clause1State.value,
            needAcknowledgement.value,
            fragment.debouncer,
            remember(clause1State) { Clause1Setter(clause1State) }
        )
    }
}
