/*
 * Turns an app-update subject into one outcome callback, after first reporting a numeric result
 * code. It also wraps a storage listing in a flow. handleUpdateSubject checks the update object
 * and lets an optional resolver replace the default code. It then reports that code and lets
 * maintenance info or the code pick a single callback.
 */
package app

import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import o.ElementOrder
import o.asBytes
import o.asInt
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.MaintenanceObj

object AppUpdateHelper {
    @JvmStatic
    fun pagesFlow(reference: StorageReference): Any {
        // Nothing runs until the flow is collected; collection then suspends until listing
        // everything under the reference finishes.
        return flow<Any> {
            reference.listAll().await()
        }
    }


    @JvmStatic
    fun handleUpdateSubject(
            subject: MaintenanceAppUpdateSubject,
            versionResolver: VerifiedWalletAddress?,
            onUpdateAvailable: asInt<in Boolean, ElementOrder>,
            onUnexpectedCase: asBytes<ElementOrder>,
            onCheckFailed: asBytes<ElementOrder>,
            onUpToDate: asBytes<ElementOrder>,
            onAlternativeResult: asBytes<ElementOrder>,
            onMaintenance: asInt<in MaintenanceObj, ElementOrder>,
            onResultCode: asInt<in Int, ElementOrder>
    ) {
        val updateMaintenanceObject = subject.updateMaintenanceObject
        val updateState = subject.updateState
        subject.toString()

        // a missing update object or a version code of -1 means the check did not succeed
        if (updateMaintenanceObject == null || updateMaintenanceObject.versionCode == -1) {
            onCheckFailed.invoke()
            return
        }

        //default msg would be as below:
        var msg = 51
        if (updateState != null) {
            // A resolver result replaces the default only when the state, the resolver and its
            // result are all non-null, and it is converted with toInt.
            val resolveVersion = versionResolver?.resolveVersion(updateMaintenanceObject, updateState)
            if (resolveVersion != null) {
                msg = resolveVersion.toInt()
            }
        }

        // This is sent before the outcome callback, even when maintenance info then overrides the
        // code-based choice.
        onResultCode.invoke(msg)

        // maintenance info wins; otherwise the result code picks the callback
        val maintenance = updateMaintenanceObject.maintenance
        if (maintenance != null)
            onMaintenance.invoke(maintenance)
        else when (msg) {
            51 -> {
                onUpToDate.invoke()
            }
            53 -> {
                onUpdateAvailable.invoke(false)
            }
            54 -> {
                onUpdateAvailable.invoke(true)
            }
            58 -> {
                onUnexpectedCase.invoke()
            }
            59 -> {
                onAlternativeResult.invoke()
            }
            else -> {
                onUpToDate.invoke()
            }
        }
    }

}
