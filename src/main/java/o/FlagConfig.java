/*
 * Configuration for typed flags built on a single Uri. The constructor sets prefix and suffix to
 * empty strings and every boolean switch to false. packageName and filter are always null. Each
 * getter builds a typed flag from this config, a name and a default value, and always passes true.
 */
package o;

import android.content.Context;
import android.net.Uri;

public final class FlagConfig {
    final String prefix;
    final String suffix;
    final Uri uri;
    final String packageName = null;
    final boolean enabled;
    final boolean optional;
    final boolean cached;
    final boolean local;
    final Mapper<Context, Boolean> filter = null;

    public FlagConfig(Uri uri2) {
        this.uri = uri2;
        this.prefix = "";
        this.suffix = "";
        this.enabled = false;
        this.optional = false;
        this.cached = false;
        this.local = false;
    }

    public final ConfigFlag<String> getString(String str, String str2) {
        return new StringFlag(this, str, str2, true);
    }

    public final ConfigFlag<Double> getDouble(String str, double d) {
        return new DoubleFlag(this, str, d, true);
    }

    public final ConfigFlag<Long> getLong(String str, long j) {
        return new LongFlag(this, str, j, true);
    }

    public final ConfigFlag<Boolean> getBoolean(String str, boolean z) {
        return new BooleanFlag(this, str, z, true);
    }
}
