/*
 * Package-private empty class with no members, state or behavior.
 */
package app;

final class PackageMarker {
}
