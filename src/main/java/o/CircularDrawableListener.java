/*
 * Declares a final TypedListener for IndeterminateDrawable that adds no members here.
 */
package o;

final class CircularDrawableListener implements TypedListener<IndeterminateDrawable> {
}
