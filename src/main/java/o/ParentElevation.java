/*
 * Holds no state; both constructors do nothing, and the package one ignores its ShadowState.
 */
package o;

final class ParentElevation {

    private ParentElevation() {}

    ParentElevation(ShadowState owner) {}
}
