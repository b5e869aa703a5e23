/*
 * Abstract Guava AbstractFuture subtype that adds no members of its own.
 */
package o;

public abstract class Supplier<V> extends com.google.common.util.concurrent.AbstractFuture<V> {
}
