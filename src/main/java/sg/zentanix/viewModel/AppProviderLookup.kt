/*
 * Supplies a provider-created object for the view model's Application. On each invoke the getter
 * resolves a class through ClassFinder, reads its static field "INotificationSideChannel" and
 * casts it to CurrentTimeProvider.AppProvider, and then invoke passes the Application to that
 * provider's create.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.graphics.PointF
import android.text.TextUtils
import android.view.ViewConfiguration
import o.ReflectionCache as ClassFinder
import o.CurrentTimeProvider

internal class AppProviderLookup(private val model: ResetAppFragmentViewModel) : Function0<Any?> {
    /**
     * The provider is not cached, so each call repeats the reflective lookup before calling
     * create.
     */
    override fun invoke(): Any? = service.create(model.getApplication<Application>())

    // Static provider instance, reached by reflection.
    private val service: CurrentTimeProvider.AppProvider
        get() {
            val length = PointF.length(0.0f, 0.0f)
            // The null receiver of get reads a static field, and the cast throws
            // ClassCastException if that field holds another type.
            return (ClassFinder.resolve(
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 87,
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 21
            ) as Class<*>).getField("INotificationSideChannel").get(null) as CurrentTimeProvider.AppProvider
        }
}
