package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import sg.zentanix.sp.R

internal class Clause2Item(
    private val clause2State: MutableState<Boolean>,
    private val needAcknowledgement: MutableState<Boolean>,
    private val fragment: NDITermsFragment,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val clause2 = stringResource(R.string.terms_clause_2)
        // Reading both state values here recomposes this item when either changes. The remember
        // keyed on clause2State hands TermClause the same setter instance across recompositions.
        TermClause(
            clause2,
            clause2State.value,
            needAcknowledgement.value,
            fragment.debouncer,
            remember(clause2State) { Clause2Setter(clause2State) }
        )
    }
}
