/*
 * Subclass of Hold whose IconCompatParcelizer always returns false and whose static unsupported
 * always throws SecurityException.
 */
package o;

final class UnsupportedHold extends Hold {
    public UnsupportedHold(getFadeProgressThresholds override) { super(override); }
    @Override protected final boolean IconCompatParcelizer() { return false; }
    static final String unsupported(String nil, String if_invalid) {
        throw new SecurityException("This implementation should not be used.");
    }
}
