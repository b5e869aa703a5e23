/*
 * Describes an object as a string, and EMPTY is a shared instance whose describe returns null.
 */
package o;

public interface Describable {
    public static final Describable EMPTY = new Describable() {
        @Override
        public final String describe() {
            return null;
        }
    };

    String describe();
}
