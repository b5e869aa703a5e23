/*
 * GservicesValue subclass created from a string key and a Boolean default, both passed straight to
 * the superclass constructor.
 */
package internal;

public final class BooleanGservicesValue extends com.google.android.gms.common.config.GservicesValue {
    public BooleanGservicesValue(String str, Boolean bool) {
        super(str, bool);
    }

    @Override
    public final Object zza(String str) {
        ConfigChecks.Defaults.check((Object) null);
        Boolean bool = (Boolean) this.zzb;
        throw null;
    }
}
