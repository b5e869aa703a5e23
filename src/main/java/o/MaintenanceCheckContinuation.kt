/*
 * Turns a MaintenanceAppUpdateSubject into a response by the host activity: a notifications
 * prompt, a maintenance screen or update handling. invoke builds a fresh instance through create,
 * which stores the subject, then runs invokeSuspend once. invokeSuspend reads that stored subject
 * and writes the host's updateMaintenanceObject and maintenanceState, which are state it shares
 * with the activity.
 */
package o

import android.content.Intent
import sg.zentanix.BackForeGrdAppLifecycleObserver
import sg.zentanix.model.MaintenanceAppUpdateSubject

/**
 * Coroutine block that handles a [MaintenanceAppUpdateSubject] for the host activity.
 *
 * @constructor Creates the block for the given host activity
 * @param host activity that receives the maintenance and update state
 * @param completion continuation to resume when the block completes
 */
internal class MaintenanceCheckContinuation(private var host: MaintenanceActivity, completion: approximateElementCount<Any?>?) : fromBytes(2, completion), hashLong {
    /**
     * Set only by create. When it is null, invokeSuspend skips all handling and just returns Unit.
     */
    private var subject: Any? = null

    override fun invokeSuspend(obj: Any?): Any? {
        // A resume value of this failure-carrying type has its cancel throwable rethrown before
        // any subject is read.
        if (obj is edgeValueOrDefault_internal.cancelAll) {
            throw obj.cancel
        }
        val maintenanceAppUpdateSubject = subject as MaintenanceAppUpdateSubject?
        maintenanceAppUpdateSubject?.also {
            val updateMaintenanceObject = it.updateMaintenanceObject
            val notificationsEnabled = it.notificationsEnabled
            // Entries are built here but not read afterwards
            val updateEntry = arrayOfNulls<Any>(2)
            updateEntry[1] = updateMaintenanceObject.toString()
            val notificationEntry = arrayOfNulls<Any>(2)
            notificationEntry[0] = "notificationEnabled"
            notificationEntry[1] = notificationsEnabled.toString()
            // Disabled notifications take priority. The prompt activity opens and neither
            // maintenance nor update state is examined.
            if (!notificationsEnabled) {
                val intentDefault = Intent(host, GenericMessageActivity::class.java)
                intentDefault.flags = 536870912
                intentDefault.putExtra("BUTTON_TEXT", "Go to settings")
                intentDefault.putExtra("BUTTON_ACTION", 1)
                intentDefault.putExtra("GENERIC_MSG", "Turn on notifications")
                intentDefault.putExtra("GENERIC_MSG_2", "Allow notifications in settings to use Singpass app.")
                intentDefault.putExtra("IMAGE_RES_ID", 2131230940)
                host.startActivity(intentDefault)
            } else if (updateMaintenanceObject != null) {
                    host.updateMaintenanceObject = updateMaintenanceObject
                    val maintenanceObj = updateMaintenanceObject.maintenance
                    if (maintenanceObj == null) {
                        // Update handling runs only if the host's existing maintenanceState is
                        // already 54.
                        if (host.maintenanceState == 54) {
                            host.handleUpdateState(it.updateState)
                        }
                    } else {
                        val lifecycleObserver = host.lifecycleObserver
                        // The observer's result overwrites maintenanceState, or 51 is stored when
                        // there is no observer. This happens before the checks below, so the
                        // comparison with 54 sees the new value.
                        host.maintenanceState = lifecycleObserver?.resolveMaintenanceState(updateMaintenanceObject, false) ?: 51
                         if (maintenanceObj.inMaintenance) {
                             // The maintenance screen is shown only in the foreground. In the
                             // background nothing happens.
                             if (!BackForeGrdAppLifecycleObserver.isInBackground()) {
                                 host.handleMaintenance(maintenanceObj)
                             }
                         } else if (host.maintenanceState == 54) {
                             host.handleUpdateState(it.updateState)
                         }
                     }
                }
        }
        return Unit
    }

    /**
     * Each call makes a new instance with the same host, so every subject is held by its own
     * instance.
     */
    override fun create(obj: Any?, completion: approximateElementCount<*>?): approximateElementCount<Unit> {
        val mCoroutine = MaintenanceCheckContinuation(
            this.host,
            completion as approximateElementCount<Any?>?
        )
        mCoroutine.subject = obj
        return mCoroutine as approximateElementCount<Unit>
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val mCoroutine = create(obj as MaintenanceAppUpdateSubject?, obj2 as approximateElementCount<*>?)
        // Runs the body directly with Unit as the resume value and returns its result.
        return (mCoroutine as MaintenanceCheckContinuation).invokeSuspend(Unit)
    }
}
