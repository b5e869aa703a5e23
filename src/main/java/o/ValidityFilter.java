/*
 * Accepts an int only when Provider2.fromNumber returns a non-null value for it; one shared
 * instance is kept in instance.
 */
package o;

final class ValidityFilter implements NumberVerifier {

    static final NumberVerifier instance = new ValidityFilter();

    @Override
    public final boolean isInRange(int i) {
        return Provider2.fromNumber(i) != null;
    }

    private ValidityFilter() {}
}
