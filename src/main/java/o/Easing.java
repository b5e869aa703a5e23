/*
 * Keeps a shared array of four curve names, and each instance reports the fixed name "identity"
 * from toString.
 */
package o;

public final class Easing {
    public static String[] curveNames;
    private String name = "identity";

    static {
        new Easing();
        curveNames = new String[]{"standard", "accelerate", "decelerate", "linear"};
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
