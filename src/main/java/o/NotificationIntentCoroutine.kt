/*
 * Runs as a two-argument suspend lambda: invoke binds a fresh copy to the given continuation
 * through create, then runs invokeSuspend, which rethrows a failed resume result or else passes
 * both texts and the application of the credential's activity to readKeyData.notify.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class NotificationIntentCoroutine(private val firstText: String,
                                           private val secondText: String,
                                           private val credential: TwitterAuthCredential,
                                           continuation: approximateElementCount<in NotificationIntentCoroutine>) :
        fromBytes(2, continuation as approximateElementCount<Any?>), hashLong {

    /**
     * Returns a new instance with the same texts and credential, so each call gets its own
     * continuation state.
     */
    override fun create(value: Any?, continuation: approximateElementCount<*>): approximateElementCount<Unit> {
        return NotificationIntentCoroutine(firstText, secondText, credential,
                continuation as approximateElementCount<in NotificationIntentCoroutine>) as approximateElementCount<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val response = create(p1 as CoroutineScope, p2 as approximateElementCount<*>) as NotificationIntentCoroutine
        return response.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A resumed failure wrapper is rethrown before any work.
        if (result is edgeValueOrDefault_internal.cancelAll) {
            throw result.cancel
        }
        val activity = credential.requireActivity() as readTag
        val applicationContext = activity.getApplication()
        return readKeyData.notify(firstText, secondText, applicationContext)
    }

}
