package o

/**
 * An annotated element that provides a value of type [T] and two strings describing it.
 */
public interface Displayable<T> : TypedItem, Annotated, MemberHolder {
    public fun value(): T

    public fun displayName(): String

    /**
     * May be null, unlike displayName.
     */
    public fun description(): String?
}
