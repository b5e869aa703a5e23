/*
 * Wraps an int as a boxed BaseValue; cancel returns the KeyData taken from the given PairedStats.
 */
package o;

public final class IntegerValue extends BaseValue<Integer> {

    public IntegerValue(int i) {
        super(Integer.valueOf(i));
    }

    @Override
    public final KeyData cancel(PairedStats pairedstats) {
        return (KeyData) pairedstats.cancel().asInterface();
    }
}
