/*
 * Makes one suspending call where both the target object and the method are found by reflection.
 * It reads a static field from a class loaded at runtime and reads a value from the interceptor's
 * value source. It then calls a four-argument method with name, multimap, that value and this
 * instance as the continuation. invoke builds a fresh instance through create and runs
 * invokeSuspend from state 0, and a resume after suspension enters state 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.service

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import auth.EncodedClassLoader
import o.Multimap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class DefaultImplContinuation(
    private val name: String,
    private val multimap: Multimap,
    private val interceptor: NdiRequestAssertionInterceptor,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),

    Function2<CoroutineScope, Continuation<Any?>, Any?>

{
    /**
     * State 0 means the reflective call has not been made yet, and state 1 means it was issued, so
     * a later resume returns its result instead of calling again.
     */
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Throws at once if the coroutine was started with a failure result.
                result.getOrThrow()
                // The target instance is read from a static field of a class resolved at runtime
                val target = (EncodedClassLoader.loadClass(
                    (Process.getThreadPriority(0) + 20 shr 6).toChar(),
                    106 - TextUtils.indexOf("", '0', 0),
                    TextUtils.getTrimmedLength("") + 30
                ) as Class<*>)
                    .getField("INotificationSideChannel\$Default").get(null)
                val value = NdiRequestAssertionInterceptor.getValueSource(interceptor).readValue()
                // The label is set before the call because the callee may resume this
                // continuation, which must then land in state 1.
                label = 1
                val invoke = try {
                    (EncodedClassLoader.loadClass(
                        View.getDefaultSize(0, 0).toChar(),
                        107 - Color.argb(0, 0, 0, 0),
                        78 - AndroidCharacter.getMirror('0').code
                    ) as Class<*>)
                        .getMethod(
                            "INotificationSideChannel\$Default",
                            String::class.java,
                            Multimap::class.java,
                            Long::class.javaPrimitiveType,
                            Continuation::class.java
                        ).invoke(target, name, multimap, value, this)
                } catch (e: Throwable) {
                    // Rethrow the exception raised by the invoked method itself
                    throw e.cause ?: e
                }
                // COROUTINE_SUSPENDED means the callee will resume this continuation later, and
                // any other value is already the final result.
                if (invoke === suspended) {
                    return suspended
                }
                return invoke
            }
            // On resume this returns the callee's delivered result or throws its failure.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // The new instance copies the captured name, multimap and interceptor, uses p2 as its
        // completion, and ignores p1.
        val continuation = create(p1, p2) as DefaultImplContinuation
        return continuation.invokeSuspend(Result.success(Unit))
    }

    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> =
        DefaultImplContinuation(
            name, multimap, interceptor, completion as Continuation<Any?>
        ) as Continuation<Unit>
}
