/*
 * Suspending wrapper that passes the index straight to the model's loadPerson.
 */
package sg.zentanix.viewModel

internal suspend fun loadPersonCoroutine(model: MyInfoFragmentViewModel, index: Int) {
    model.loadPerson(index)
}
