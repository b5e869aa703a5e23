/*
 * Empty package-private class that declares no fields, constructors or methods of its own.
 */
package o;

final class GestureInsets {
}
