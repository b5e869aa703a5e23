/*
 * Builds a share intent inside a two-argument coroutine lambda. invoke makes a fresh copy through
 * create and runs invokeSuspend on it, which builds the intent from the stored URL, banner text
 * and the fragment's host application.
 */
package auth

import android.content.Intent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class ShareIntentLambda(
    private val urlCopy: String,
    private val bannerText: String,
    private val user: ShareFragment,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {

    override fun invokeSuspend(payload: Any?): Any? {
        // A failure payload is rethrown instead of building the intent.
        if (payload !is Result.Failure) {
            return IntentFactory.buildShareIntent(
                urlCopy, bannerText,
                (user.requireActivity() as HostActivity).application
            )
        } else throw payload.exception
    }

    /**
     * Passing Unit makes invokeSuspend take the intent-building branch.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (create(scope, completion) as ShareIntentLambda).invokeSuspend(
            Unit
        )

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ShareIntentLambda(urlCopy, bannerText, user, completion as Continuation<Any?>) as Continuation<Unit>
}
