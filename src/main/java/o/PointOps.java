/*
 * Declares a distance between two Points, a validity check, and scaling that keeps the Point
 * subtype.
 */
package o;

public interface PointOps {
    long distance(Point first, Point second);

    boolean isValid();

    <R extends Point> R scale(R target, long amount);
}
