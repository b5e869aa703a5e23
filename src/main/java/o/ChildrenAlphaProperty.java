/*
 * Exposes a boolean feature flag with a default of false, created once in the static initializer;
 * read() returns its current value unboxed.
 */
package o;

public final class ChildrenAlphaProperty implements FlagReader {
    public static final Flag<Boolean> fileTruncateFix;

    static {
        fileTruncateFix = new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"))
                .createFlag("measurement.upload.file_truncate_fix", false);
    }

    @Override
    public final boolean read() {
        return ((Boolean) fileTruncateFix.get()).booleanValue();
    }
}
