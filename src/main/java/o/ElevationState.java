/*
 * Declares four boolean queries about an elevation state, with no shared behavior.
 */
package o;

public interface ElevationState {
    boolean canElevate();

    boolean hasShadow();

    boolean isElevated();

    boolean isRaised();
}
