/*
 * A Container of Integer whose withSize returns another IntContainer for a given size.
 */
package app;

public interface IntContainer extends Container<Integer> {
    IntContainer withSize(int size);
}
