/*
 * Three variance kinds, each carrying a label that toString returns and a boolean flag that is
 * false only for IN_VARIANCE.
 */
package core;

public enum Variance {
    INVARIANT("", true),
    IN_VARIANCE("in", false),
    OUT_VARIANCE("out", true);

    public final boolean flag;
    public final String label;

    Variance(String label, boolean flag) {
        this.label = label;
        this.flag = flag;
    }

    public final String toString() {
        return this.label;
    }
}
