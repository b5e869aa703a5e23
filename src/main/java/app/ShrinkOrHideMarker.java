/*
 * An empty package-private class with no fields or methods of its own.
 */
package app;

final class ShrinkOrHideMarker {
}
