/*
 * Static helpers for hashing, null-tolerant equality and building toString text, plus a
 * SupportSQLiteOpenHelper.Factory whose helper is a getCustomContentHeight built from
 * configuration fields. ToStringHelper collects name=value strings in call order and renders them
 * inside braces after the instance's simple class name.
 */
package o;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class CustomVersionedParcelable implements SupportSQLiteOpenHelper.Factory
{
    /**
     * Order-sensitive: hashOf(a, b) and hashOf(b, a) generally differ, since Arrays.hashCode folds
     * elements in sequence.
     */
    public static int hashOf(Object... values) {
        return Arrays.hashCode(values);
    }

    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    /**
     * Identical references, including two nulls, are equal; a null first with a non-null second is
     * unequal; otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        if (first != second) {
            if (first == null) {
                return false;
            }
            if (!first.equals(second)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Passes four configuration fields positionally to the getCustomContentHeight constructor.
        return new getCustomContentHeight(configuration.cancelAll, configuration.INotificationSideChannel,
                configuration.notify, configuration.cancel);
    }

    public static final class ToStringHelper
    {
        private final Object instance;
        private final List<String> entries;

        public ToStringHelper(Object instance) {
            this.instance = Objects.requireNonNull(instance, "null reference");
            this.entries = new ArrayList<String>();
        }

        public final ToStringHelper add(String name, Object value) {
            List<String> entries = this.entries;
            Objects.requireNonNull(name, "null reference");
            // A null value is recorded as the text null.
            String text = String.valueOf(value);
            // Capacity is exact: name id with text 42 gives 2 + 1 + 2 = 5 characters.
            entries.add(new StringBuilder(name.length() + 1 + String.valueOf(text).length()).append(name).append("=").append(text)
                    .toString());
            return this;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(100).append(this.instance.getClass().getSimpleName()).append('{');
            int i = 0;
            int size = this.entries.size();
            while (i < size) {
                sb.append(this.entries.get(i));
                // Separator goes only between entries: two entries render as User{id=42,
                // name=ann}, none as User{}.
                if (i < size - 1) {
                    sb.append(", ");
                }
                ++i;
            }
            return sb.append('}').toString();
        }
    }
}
