/*
 * Holds a fixed name string that toString returns unchanged.
 */
package o;

public final class Label<T> {

    private final String name;

    public Label(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
