/*
 * Holds no state or behavior, only a package-private no-argument constructor.
 */
package o;

final class TargetNames {

    TargetNames() {
    }
}
