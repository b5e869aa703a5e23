/*
 * Enumerates three modes, SOURCE, TRANSFORMED and NONE, with no extra state.
 */
package o;

public enum SourceMode {
    SOURCE,
    TRANSFORMED,
    NONE
}
