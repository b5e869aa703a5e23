package auth

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val lazyEntry: LazyHolder
) : BaseLambda(0), Producer {

    override fun invoke(): Any {
        // requireActivity throws when the fragment is detached, so invoke only while it is
        // attached.
        val context: Context = fragment.requireActivity()
        val entry = lazyEntry.get() as NavBackStackEntry
        return ViewModelFactoryProvider.create(context, entry)
    }
}
