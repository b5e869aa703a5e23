/*
 * Marks stored authentication requests as consumed or cancelled, and runs such work in the
 * background. launchConsume runs a Boolean lambda, such as a call to a consume method, on the IO
 * dispatcher of the holder's scope. Each consume method returns true when at least one row
 * changed. On an exception it logs and returns false.
 */
package app

import app.NdiApplication as CoroutineScopeHolder
import common.Logger as AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.db.AuthPushNotificationDB

object SessionRequestConsumer {

    @JvmStatic
    fun launchConsume(holder: CoroutineScopeHolder, todo: () -> Boolean): Job {
        // Returning the Job lets the caller join or cancel it; the lambda's Boolean result is
        // discarded.
        return holder.scope.launch(Dispatchers.IO){
            try {
                todo()
            } catch (exception: Exception){
                // the message is built and logged
                AppLogger.d(null, "Debug -- %s error occurred, exception message -- %s", "launchConsume", "Database exception occurred: ${exception.message}")
            }
        }
    }

    @JvmStatic
    fun consumeSessionRequests(db: AuthPushNotificationDB, request: AuthenticationRequest): Boolean {
        return try {
            val eserviceName = request.notification_data?.eservice_name
            // With an eservice name, cancel gets that name and the request's timeStamp; without
            // one, only this request is updated.
            val count = if(eserviceName != null){
                db.requestDao().cancel(eserviceName, request.timeStamp)
            }else{
                db.requestDao().update(request)
            }
            // the message is built but not logged
            "Consumed $count requests in the same session"
            count > 0
        }catch (e: Exception){
            AppLogger.d(null,"Debug -- %s error occurred, exception message -- %s", "consumeSessionRequests", "Error: ${e}")
            false
        }
    }

    @JvmStatic
    fun consumeAuthRequest(db: AuthPushNotificationDB, request: AuthenticationRequest): Boolean {
        return try {
            // Set before the update so the stored row carries the flag; the caller's object stays
            // changed even if update throws.
            request.consumed = true
            val count = db.requestDao().update(request)
            // the message is built but not logged
            "Consumed $count requests"
            count > 0
        } catch (e: Exception){
            AppLogger.d(null,"Debug -- %s error occurred, exception message -- %s", "consumeAuthRequest", "Error: ${e}")
            false
        }
    }
}
