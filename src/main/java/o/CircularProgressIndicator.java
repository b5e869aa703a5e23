/*
 * Factory of IndicatorInset values; the class body declares no members of its own.
 */
package o;

final class CircularProgressIndicator implements Factory<IndicatorInset> {
}
