/*
 * Single-method check deciding whether a given Visibility counts as visible.
 */
package o;

public interface ActionVisibilityChecker {
    boolean isVisible(Visibility visibility);
}
