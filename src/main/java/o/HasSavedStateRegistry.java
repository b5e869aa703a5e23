/*
 * Marks a component owner that also exposes its saved-state registry.
 */
package o;

public interface HasSavedStateRegistry extends ComponentOwner {
    StateRegistry getSavedStateRegistry();
}
