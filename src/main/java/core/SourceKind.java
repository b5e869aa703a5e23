/*
 * Enumerates two kinds, SOURCE and BINARY, and carries no further state.
 */
package core;

public enum SourceKind {
    SOURCE,
    BINARY
}
