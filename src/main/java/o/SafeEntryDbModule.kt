/*
 * Supplies app-wide objects and declares the contracts around them. A SafeEntryDB comes from its
 * shared getInstance after the handle is cast to Context, while ContextServiceFactory builds a
 * fresh ContextService from its provider's Context on every get. The interfaces describe an
 * update-maintenance handler with dialogs and enabled checks, a push-message registrar exposing a
 * Flow of Int, and a notifier; the handler and registrar are built through their nested Factory.
 */
package o

import android.app.Activity
import android.app.Dialog
import android.content.Context
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import sg.zentanix.db.SafeEntryDB
import sg.zentanix.model.PushMessage
import sg.zentanix.model.UpdateMaintenanceObject

object SafeEntryDbModule {
    /**
     * If the handle passed in is not a Context, the cast throws ClassCastException and getInstance
     * is never reached.
     */
    @AbstractValueGraph
    fun provideSafeEntryDb(handle: ContextHandle): SafeEntryDB {
        // The handle is the application's Context itself
        return SafeEntryDB.getInstance(handle as Context)
    }
}

class ContextServiceFactory(private val contextProvider: edgesConnecting<Context>) : getLayoutDirection<ContextService> {
    override fun get(): ContextService {
        // Nothing is cached here, so every call asks the provider again and goes through provide.
        return provide(contextProvider.get())
    }

    companion object {
        /**
         * Because of JvmStatic, Java callers can call provide as a static method and turn a
         * Context into a ContextService without a factory instance.
         */
        @JvmStatic
        fun provide(context: Context): ContextService {
            // If the module call yields null, requireNonNull throws NullPointerException with this
            // message, so callers never receive null.
            return Objects.requireNonNull(
                ContextServiceModule.provideContextService(context),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

interface UpdateMaintenanceHandler {
    fun show(activity: Activity, continuation: approximateElementCount<in Unit>): Any?
    val name: String
    fun dismiss(activity: Activity)
    fun resolveStatus(updateState: UpdateMaintenanceObject, flag: Boolean): Int
    val message: String
    fun checkEnabled(continuation: approximateElementCount<in Boolean>): Any?
    val isEnabled: Boolean
    fun open(activity: Activity, id: String, priority: Int?)
    val isCancelled: Boolean
    fun refresh(continuation: approximateElementCount<in Unit>): Any?
    fun showDialog(
        activity: Activity,
        onDialog: asInt<in Dialog, Unit>,
        onText: asInt<in String, Unit>,
        state: asBytes<Unit>
    )

    interface Factory {
        fun create(context: Context): UpdateMaintenanceHandler
    }
}

interface PushMessageRegistrar {
    fun flow(): Flow<Int>
    fun register(instance: PushMessage, flag: Int)
    val isRegistered: Boolean
    fun count(): Int
    fun cancelAll()

    interface Factory {
        fun create(handle: ContextHandle): PushMessageRegistrar
    }

    companion object
}

interface PushMessageNotifier {
    fun notify(instance: PushMessage, flag: Boolean, id: Int?)
}
