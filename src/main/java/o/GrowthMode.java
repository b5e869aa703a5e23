/*
 * Two growth strategies to choose between: exponential or linear.
 */
package o;

public enum GrowthMode {
    EXPONENTIAL,
    LINEAR
}
