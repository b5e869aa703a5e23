/*
 * Declares a single operation that maps a resolveType to a mod.
 */
package o;

public interface isFinal {
    mod INotificationSideChannel$Default(resolveType type);
}
