/*
 * Exposes one shared Strategy, initially a DefaultStrategy, through a static getter.
 */
package o;

public final class AlignItems {
    private static final Strategy DEFAULT = new DefaultStrategy();
    private static volatile Strategy instance = DEFAULT;

    public static Strategy getInstance() {
        return instance;
    }
}
