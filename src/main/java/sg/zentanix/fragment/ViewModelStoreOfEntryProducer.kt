package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import o.FP
import o.Hi

class ViewModelStoreOfEntryProducer(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
): () -> Hi
{
    // Construction only stores the Lazy; the entry is reached only when invoke runs.
    override fun invoke(): Hi = FP.c(backStackEntryDelegate).viewModelStore
}
