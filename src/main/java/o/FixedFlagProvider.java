/*
 * Supplies a flag value of true for every key and default, ignoring both arguments.
 */
package o;

public final class FixedFlagProvider extends com.google.android.gms.iid.zzai {
    @Override
    public final com.google.android.gms.iid.zzaj<Boolean> zzd(String str, boolean z) {
        return new FixedValue<>(true);
    }
}
