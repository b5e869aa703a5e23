package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.material.ScaffoldState

/** Shows the favourites snackbar, then notifies the view model. */
internal class SnackbarThenRefresh(
    private val scaffoldState: ScaffoldState,
    private val fragment: EServiceEditFavouritesFragment,
) {
    /**
     * showSnackbar suspends until the snackbar is dismissed or times out, so the view model is
     * told only after that.
     */
    suspend fun show() {
        scaffoldState.snackbarHostState.showSnackbar(fragment.getString(R.string.favourites_snackbar_message))
        fragment.viewModel.onSnackbarShown()
    }
}
