/*
 * Submits a self-check for the stored user and reports the outcome as an integer. The user id and
 * NDI_FFID are read lazily from shared preferences, reached through a store loaded by reflection,
 * and a config string comes from a reflected value holder. startSpEdit passes them, with the
 * database, to the repository's submit and posts the result, or -1 when no user is stored or the
 * coroutine fails, to spEdit. A nested runnable queues an event on an emitter and starts an
 * emission pass only if none is already running.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import o.ReflectionCache as ClassTable
import auth.EmitEvent
import auth.EventEmitter
import auth.Logging
import auth.ObservableValue
import auth.PrefsStore
import auth.SelfCheckRepository
import auth.TextChecks
import auth.ValueHolder

import sg.zentanix.db.SafeEntryDB
import javax.inject.Inject
import app.NdiApplication

class SafeEntrySelfCheckOkayFragmentViewModel @Inject constructor(
    application: NdiApplication,
    private val db: SafeEntryDB,
    private val scope: SelfCheckRepository
) : AndroidViewModel(application) {

    val countdownTime: NdiApplication = application

    // The store class and the members used below are resolved by reflection.
    private val preferenceStore: Any by lazy {
        val provider = (ClassTable.load(0.toChar(), 86, 21) as Class<*>)
            .getField("INotificationSideChannel").get(null) as PrefsStore.Provider
        provider.getInstance(getApplication<Application>())
    }

    private val userId: String by lazy {
        val preferences = try {
            (ClassTable.load(0.toChar(), 86, 21) as Class<*>)
                .getMethod("cancel").invoke(preferenceStore) as SharedPreferences
        } catch (e: Throwable) {
            // Reflection wraps the invoked method's exception in InvocationTargetException, so
            // rethrowing its cause surfaces the method's own error.
            throw e.cause ?: e
        }
        // A missing user_id becomes an empty string, which startSpEdit treats as blank and
        // rejects.
        preferences.getString("user_id", null) ?: ""
    }

    private val configValue: String by lazy {
        val source = (ClassTable.load(43466.toChar(), 16, 19) as Class<*>)
            .getField("asBinder").get(null)
        val holder = try {
            (ClassTable.load(43466.toChar(), 16, 19) as Class<*>)
                .getMethod("INotificationSideChannel\$Default").invoke(source) as ValueHolder
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        holder.value as String? ?: ""
    }

    private val ffid: String by lazy {
        val preferences = try {
            (ClassTable.load(0.toChar(), 86, 21) as Class<*>)
                .getMethod("cancel").invoke(preferenceStore) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        preferences.getString("NDI_FFID", "") ?: ""
    }

    /**
     * Starts at 0, then holds -1 on failure or the value returned by submit.
     */
    val spEdit: ObservableValue<Int> = ObservableValue(0)

    fun startSpEdit() {
        // Without a stored user there is nothing to submit.
        if (TextChecks.isBlank(userId)) {
            spEdit.setValue(-1)
            return
        }
        // Any exception thrown in the launched coroutine lands here and reports -1 instead of
        // propagating.
        val handler = CoroutineExceptionHandler { _, _ ->
            spEdit.setValue(-1)
        }
        // Submit and the first reads of ffid and configValue run on the IO dispatcher; userId was
        // already read on the caller's thread by the blank check.
        viewModelScope.launch(Dispatchers.IO + handler) {
            spEdit.setValue(scope.submit(db, userId, ffid, configValue))
        }
    }

    class EmissionTask(private val emitter: EventEmitter, private val event: EmitEvent) : Runnable {

        override fun run() {
            // The event is queued even when another pass holds the flag; only the caller that wins
            // compareAndSet calls emit.
            emitter.pending.add(event)
            // Only one emission pass runs at a time.
            if (emitter.emitting.compareAndSet(false, true)) {
                try {
                    emitter.emit()
                } catch (e: Throwable) {
                    // Clearing the flag on error lets a later run start a new pass.
                    emitter.emitting.set(false)
                    Logging.log(emitter.logTag, "Received error during emission process: %s", e)
                }
            }
        }
    }
}
