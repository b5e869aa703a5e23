package o

import java.lang.reflect.InvocationTargetException

/**
 * Represents an entity which can be called.
 *
 * @param R the return type of this callable.
 */
public interface Invocable<out R> : Annotated {
    /**
     * The name of this callable.
     */
    public val name: String

    /**
     * Parameters of this callable.
     */
    public val parameters: List<CallableParameter>

    /**
     * The return type of this callable.
     */
    public val returnType: ByteSink

    /**
     * The list of type parameters of this callable.
     */
    public val typeParameters: List<ByteSource>

    /**
     * The visibility of this callable.
     */
    public val visibility: CallableVisibility?

    /**
     * `true` if this callable is `final`.
     */
    public val isFinal: Boolean

    /**
     * `true` if this callable is `open`.
     */
    public val isOpen: Boolean

    /**
     * `true` if this callable is `abstract`.
     */
    public val isAbstract: Boolean

    /**
     * `true` if this callable is a `suspend` function.
     */
    public val isSuspend: Boolean

    /**
     * Calls this callable with the specified list of arguments and returns the result.
     */
    public fun call(vararg args: Any?): R

    /**
     * Calls this callable with the specified map of arguments and returns the result.
     */
    @Throws(InstantiationException::class, InvocationTargetException::class)
    public fun callBy(args: Map<CallableParameter, Any?>): R
}
