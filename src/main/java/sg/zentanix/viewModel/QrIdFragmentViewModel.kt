package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import common.ObservableValue
import o.ReflectionCache as RuntimeResolver
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import o.Hkdf
import o.WireFormat
import javax.inject.Inject
import app.NdiApplication

/**
 * Each lazy value below is computed on first access and reused after that, so the runtime
 * resolution happens only once per view model.
 */
class QrIdFragmentViewModel @Inject constructor(
    internal val baseApplication: NdiApplication
) : BasePermissionAndroidViewModel(baseApplication as Application) {

    // The factory is a static field of a class resolved at runtime; it builds the object that hands out the preferences.
    private val appLazy = lazy {
        val factory = (RuntimeResolver.resolve(25643.toChar(), 22, 757) as Class<*>)
            .getField("getApp").get(null) as WireFormat.FieldType.ABBI
        factory.`getApp$2e59de71`(getApplication<Application>())
    }
    /**
     * A missing or null FFID becomes an empty string.
     */
    private val ffidLazy = lazy { prefsOf(appOf()).getString("NDI_FFID", null) ?: "" }
    private val userIdLazy = lazy {
        val prefs = prefsOf(appOf())
        (if (prefs.contains("user_id")) prefsOf(appOf()).getString("user_id", null)?.uppercase(Locale.ROOT) else null)
            ?: "NA"
    }
    private val pairFirstLazy = lazy(QrIdFragmentViewModelPairFirst)
    private val initialValue = ObservableValue(0)
    private val updatedValue = ObservableValue<Int>()
    private val listLazy = lazy(QrIdFragmentViewModelListFactory)

    init {
        // The second observable starts empty, so it is given the same starting value, 0, as the
        // first.
        updatedValue.setValue(0)
    }

    private fun appOf() = appLazy.value

    // Calls the resolved class's preferences getter reflectively and rethrows the underlying cause.
    private fun prefsOf(app: Any?): SharedPreferences = try {
        (RuntimeResolver.resolve(25643.toChar(), 22, 757) as Class<*>)
            .getMethod("dismissCampaign").invoke(app) as SharedPreferences
    } catch (e: Throwable) {
        // Reflective invocation wraps failures; the cause is the getter's own exception, and
        // without one the reflective error itself is thrown.
        throw e.cause ?: e
    }

    class GuardedExecutor(private val delegate: Executor) : Executor {
        @JvmField
        val flag = AtomicBoolean()

        // Runs each command on the delegate, wrapped together with this executor.
        override fun execute(r: Runnable) {
            delegate.execute(Hkdf(this, r))
        }
    }
}
