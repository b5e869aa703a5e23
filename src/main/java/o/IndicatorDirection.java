/*
 * Stateless Direction with a private constructor, shared through the single INSTANCE field.
 */
package o;

final class IndicatorDirection implements Direction {
    static final Direction INSTANCE = new IndicatorDirection();

    private IndicatorDirection() {
    }
}
