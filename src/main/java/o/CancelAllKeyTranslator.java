/*
 * Singleton key translator that hands every key to ImmutableSortedMap.Builder.cancelAll and
 * returns its result.
 */
package o;

import com.google.firebase.database.collection.ImmutableSortedMap;

public final class CancelAllKeyTranslator implements ImmutableSortedMap.Builder.KeyTranslator {
    private static final CancelAllKeyTranslator INSTANCE = new CancelAllKeyTranslator();

    private CancelAllKeyTranslator() {
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static ImmutableSortedMap.Builder.KeyTranslator getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object translate(Object obj) {
        return ImmutableSortedMap.Builder.cancelAll(obj);
    }
}
