package common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject

/**
 * The inbox screens' view-model factory: each view model is made by its assisted factory (the
 * view models' nested Factory) from the screen's saved state; a class with no factory is refused.
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards ViewModelAssistedFactory<out ViewModel>>
) {

    /** A provider factory for the screen, its saved state seeded with the fragment's arguments. */
    fun create(owner: SavedStateRegistryOwner): ViewModelProvider.Factory =
        SavedStateFactory(owner, (owner as? Fragment)?.arguments, this)

    fun forOwner(owner: SavedStateRegistryOwner): ViewModelProvider.Factory = create(owner)

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> create(modelClass: Class<T>, handle: SavedStateHandle): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        return creator.create(handle) as T
    }

    class SavedStateFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?, private val factory: ViewModelFactory) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            factory.create(modelClass, handle)
    }
}
