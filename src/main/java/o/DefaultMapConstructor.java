/*
 * Returns a new DefaultMap on each call, for raw maps and String-keyed maps.
 */
package o;

final class DefaultMapConstructor implements InstanceConstructor {
    DefaultMapConstructor() {
    }

    @Override
    public final Object construct() {
        return new DefaultMap<>();
    }
}
