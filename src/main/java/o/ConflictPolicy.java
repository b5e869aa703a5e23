/*
 * Two-value choice for settling a conflict: replace the existing entry or keep it.
 */
package o;

public enum ConflictPolicy {
    REPLACE,
    KEEP
}
