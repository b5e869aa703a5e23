/*
 * Declares an empty final class visible only within the package.
 */
package app;

final class EmptyMarker {
}
