/*
 * String-valued flag. Its text form is used unchanged, and its stored form is read from
 * SharedPreferences under the flag's name.
 */
package o;

import android.content.SharedPreferences;
import android.util.Log;

final class StringFlag extends Destination {
    StringFlag(FlagFactory factory, String name, String defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    protected final Object fromString(String value) {
        return value;
    }

    /**
     * Returns null when no entry exists or when the stored entry is not a string. In the second
     * case the ClassCastException is logged under the PhenotypeFlag tag rather than thrown.
     */
    private final String readString(SharedPreferences prefs) {
        String value;
        try {
            value = prefs.getString(this.name, null);
        } catch (ClassCastException e) {
            String message = String.valueOf(this.name);
            // Only an empty name keeps the bare prefix; any other name is appended to it.
            if (message.length() != 0) {
                message = "Invalid string value in SharedPreferences for ".concat(message);
            } else {
                message = new String("Invalid string value in SharedPreferences for ");
            }

            Log.e("PhenotypeFlag", message, e);
            value = null;
        }

        return value;
    }

    @Override
    protected final Object fromSharedPreferences(SharedPreferences prefs) {
        return this.readString(prefs);
    }
}
