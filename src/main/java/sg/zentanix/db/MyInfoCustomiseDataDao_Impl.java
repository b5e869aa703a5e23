package sg.zentanix.db;

import java.util.Collections;
import java.util.List;

/** Room's implementation of {@link MyInfoCustomiseDataDao}: it declares no query, so it needs no type converter. */
public final class MyInfoCustomiseDataDao_Impl {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
