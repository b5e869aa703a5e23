/*
 * Empty generic class whose package-private constructor limits direct construction and subclassing
 * to package o.
 */
package o;

public class TypedHolder<E> {
    TypedHolder() {
    }
}
