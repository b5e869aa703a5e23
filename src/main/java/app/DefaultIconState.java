/*
 * Holds no state, and the package-visible constructor ignores its IconStateAccess argument.
 */
package app;

final class DefaultIconState implements IconState {
    private DefaultIconState() {
    }

    DefaultIconState(IconStateAccess access) {
        this();
    }
}
