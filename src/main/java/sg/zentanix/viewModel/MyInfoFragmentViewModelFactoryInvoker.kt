/*
 * Creates a value on demand: when invoked, it finds a class through ClassResolver, reads that
 * class's static field as a CurrentTimeProvider.Indexer and passes the model's Application to its
 * create method.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ReflectionCache as ClassResolver
import o.CurrentTimeProvider

/**
 * As a () -> Any? function value, it lets callers put off creation until they invoke it.
 */
internal class MyInfoFragmentViewModelFactoryInvoker(
    private val model: MyInfoFragmentViewModel
) : () -> Any? {

    override fun invoke(): Any? {
        // The factory class is resolved at runtime; its instance is read from a static field
        val initial = (ClassResolver.resolve(
            ExpandableListView.getPackedPositionType(0L).toChar(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 86,
            21 - KeyEvent.normalizeMetaState(0)
        ) as Class<*>).getField("INotificationSideChannel").get(null) as CurrentTimeProvider.Indexer
        // Every invoke repeats the reflective lookup, because the Indexer is not cached between
        // calls.
        return initial.create(model.getApplication<Application>())
    }
}
