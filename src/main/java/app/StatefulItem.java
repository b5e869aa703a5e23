/*
 * Item that also reports whether it is active, ready and valid, and which container holds it.
 */
package app;

public interface StatefulItem extends Item {
    boolean isActive();

    boolean isReady();

    boolean isValid();

    Container<?> getContainer();
}
