/*
 * Factory of SpecInset values; the class body declares no members of its own.
 */
package o;

final class CircularProgressIndicatorSpec implements Factory<SpecInset> {
}
