/*
 * A ConfigFlag built with null constructor arguments; reading it from preferences and parsing a
 * string both throw NoSuchMethodError.
 */
package o;

import android.content.SharedPreferences;

final class UnsupportedFlag extends ConfigFlag {
    protected UnsupportedFlag() {
        super(null, null, null);
    }

    @Override
    protected final Object readPreferences(SharedPreferences preferences) {
        throw new NoSuchMethodError();
    }

    @Override
    protected final Object parse(String value) {
        throw new NoSuchMethodError();
    }
}
