package sg.zentanix.sgid.viewModel

import auth.EncodedClassResolver
import auth.ValueHolder

private object UuidLambda : Function0<String> {
    // Resolves a class at runtime, reads its value through reflection and falls back to an empty string.
    override fun invoke(): String {
        val instance = (EncodedClassResolver.resolveClass(43466.toChar(), 16, 19) as Class<*>)
            .getField("asBinder").get(null)
        val holder = try {
            (EncodedClassResolver.resolveClass(43466.toChar(), 16, 19) as Class<*>)
                .getMethod("INotificationSideChannel\$Default").invoke(instance) as ValueHolder
        } catch (e: Throwable) {
            // Rethrows the cause that reflection wraps, so callers see the underlying exception.
            throw e.cause ?: e
        }
        // A null value becomes an empty string.
        return holder.value as String? ?: ""
    }
}
