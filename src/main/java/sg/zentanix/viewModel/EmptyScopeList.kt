/*
 * Creates a fresh, empty mutable list in the pair shape used for scope entries.
 */
package sg.zentanix.viewModel

internal fun emptyScopeList(): MutableList<Pair<String, String?>> {
    return mutableListOf<Pair<String, String?>>()
}
