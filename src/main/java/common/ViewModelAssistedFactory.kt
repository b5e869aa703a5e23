package common

import androidx.lifecycle.SavedStateHandle

/**
 * Makes a view model whose other dependencies come from the graph, given the screen's saved state
 * (the view models' nested Factory interfaces extend this).
 */
interface ViewModelAssistedFactory<T> {
    fun create(handle: SavedStateHandle): T
}
