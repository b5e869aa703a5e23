/*
 * A fluent builder collecting an Integer value and a listener. build passes the builder itself to
 * setBackgroundInsetEnd.
 */
package o;

public final class MaterialAlertDialogBuilder
{
    Integer value;
    setBackgroundInsetTop listener;
    
    public final MaterialAlertDialogBuilder setValue(final Integer value) {
        // Masking with Integer.MAX_VALUE clears the sign bit, so -1 becomes 2147483647 and 5 stays
        // 5. A null argument fails on unboxing.
        this.value = (value & Integer.MAX_VALUE);
        return this;
    }
    
    public final setBackgroundInsetEnd build() {
        return new setBackgroundInsetEnd(this, null);
    }
    
    public final MaterialAlertDialogBuilder setListener(final setBackgroundInsetTop listener) {
        this.listener = listener;
        return this;
    }
}
