/*
 * Builds a lazy column with a single item that shows a digital identity details summary. The
 * summary is filled from three fixed entries: a short name, a long name and a masked NRIC.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

import o.NricMasker

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.model.NdiCertDetailItem

internal object DigitalIdentityDetailsLazyColumnLambda {
    @Composable
    operator fun invoke() {
        // This one callback instance is passed unchanged to the summary as its second argument.
        val debounceCallback = DebouncedClickCallback()

        LazyColumn {
            item {
                val name = NdiCertDetailItem(
                    label = "Name",
                    value = "Jordan Lee Kai Wen",
                    shouldHide = false,
                    hiddenValue = null
                )

                // Shares the "Name" label with the entry above. Only the length of its value
                // differs.
                val longName = NdiCertDetailItem(
                    label = "Name",
                    value = "very very very long name very very very long name very very very long name",
                    shouldHide = false,
                    hiddenValue = null
                )

                // The NRIC entry is the only one with shouldHide true, so it alone gets a
                // hiddenValue. That value comes from NricMasker.mask applied to the same string as
                // its value.
                val ninHiddenText = NricMasker.mask("S1234567W")
                val nin = NdiCertDetailItem(
                    label = "NRIC",
                    value = "S1234567W",
                    shouldHide = true,
                    hiddenValue = ninHiddenText
                )

                // The summary receives the entries in this order: name, long name, NRIC.
                val details = listOf(name,longName,nin)

                // The Pair's first element is fixed at true, and the details list is its second.
                NdiDigitalIdentityDetailsSummary(
                    Pair(first = true, second = details),
                    debounceCallback
                )
            }
        }
    }
}
