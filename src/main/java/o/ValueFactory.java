package o;

/**
 * Creates the value that a {@link LazyInitializer} hands out.
 */
public interface ValueFactory {

    /**
     * Called under the initializer's lock. A null result is created again on the next get.
     */
    Object create();
}
