/*
 * Declares a package-private class with no fields or methods.
 */
package o;

final class EmptyHolder {
}
