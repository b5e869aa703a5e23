/*
 * Serves as a caller for declarations that cannot be invoked: every call throws
 * UnsupportedOperationException, and it reports a void return type and no backing member.
 */
package o

import java.lang.reflect.Member
import java.lang.reflect.Type

public object UnsupportedCall : DeclarationCaller {
    override fun call(args: Array<Any?>?): Any? {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }

    override fun returnType(): Type {
        return Void.TYPE
    }

    override fun parameterTypes(): List<Type> {
        return EmptyListHolder.INSTANCE
    }

    override fun member(): Member? {
        return null
    }
}
