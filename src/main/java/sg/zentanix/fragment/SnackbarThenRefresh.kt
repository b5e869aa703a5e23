package sg.zentanix.fragment

import androidx.compose.material.ScaffoldState
import o.AppResources

/** Shows the favourites snackbar, then notifies the view model. */
internal class SnackbarThenRefresh(
    private val scaffoldState: ScaffoldState,
    private val fragment: EServiceEditFavouritesFragment,
) {
    /**
     * showSnackbar suspends until the snackbar is dismissed or times out, so onSnackbarShown runs
     * only afterwards.
     */
    suspend fun show() {
        scaffoldState.snackbarHostState.showSnackbar(fragment.getString(AppResources.StringIds.favourites_snackbar_message))
        fragment.viewModel.onSnackbarShown()
    }
}
