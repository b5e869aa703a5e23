/*
 * Holds an immutable set of seven boolean flags and three StoreFlags links (base and two
 * fallbacks). The public constructor swaps chosen arguments for defaults according to a bit mask.
 * The static block builds presets with it and keeps one as DEFAULT. A nested function checks
 * whether events are stored for a transport context.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class StoreFlags {
    public static final StoreFlags DEFAULT;
    public final StoreFlags base;
    public final boolean isRequired;
    public final boolean compound;
    public final StoreFlags secondFallback;
    public final boolean fromJson;
    public final StoreFlags firstFallback;
    public final boolean isEnabled;
    public final boolean layoutDirection;
    public final boolean isAllowed;
    public final boolean strict;

    static {
        // Mask 1023 sets all ten bits, so isEnabled, isAllowed and layoutDirection become true,
        // and every other field is false or null.
        StoreFlags defaults = new StoreFlags(false, false, false, false, false, null, false, null, null, false, 1023);
        // Mask 511 leaves bit 512 clear, so fromJson keeps the true passed in; the rest get
        // defaults as in 1023.
        StoreFlags jsonDefaults = new StoreFlags(false, false, false, false, false, null, false, null, null, true, 511);
        new StoreFlags(false, true, false, false, false, null, false, null, null, false, 1021);
        // Mask 988 sets bits 4, 8, 16, 64, 128, 256 and 512, so isEnabled and isAllowed stay false
        // and base is defaults. layoutDirection becomes true, and both fallbacks copy base, so
        // they are also defaults.
        DEFAULT = new StoreFlags(false, false, false, false, false, defaults, false, null, null, false, 988);
        new StoreFlags(false, false, false, false, false, jsonDefaults, false, null, null, true, 476);
        new StoreFlags(false, true, false, false, false, defaults, false, null, null, false, 988);
        new StoreFlags(false, false, false, true, false, defaults, false, null, null, false, 983);
        new StoreFlags(false, false, false, true, false, defaults, false, null, null, false, 919);
        new StoreFlags(false, false, true, false, false, defaults, false, null, null, false, 984);
    }

    /**
     * Assigns the arguments as given, with no defaulting.
     */
    private StoreFlags(boolean isEnabled, boolean isAllowed, boolean strict, boolean isRequired, boolean compound, StoreFlags base, boolean layoutDirection, StoreFlags firstFallback, StoreFlags secondFallback, boolean fromJson) {
        this.isEnabled = isEnabled;
        this.isAllowed = isAllowed;
        this.strict = strict;
        this.isRequired = isRequired;
        this.compound = compound;
        this.base = base;
        this.layoutDirection = layoutDirection;
        this.firstFallback = firstFallback;
        this.secondFallback = secondFallback;
        this.fromJson = fromJson;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public StoreFlags(boolean isEnabled, boolean isAllowed, boolean strict, boolean isRequired, boolean compound, StoreFlags base, boolean layoutDirection, StoreFlags firstFallback, StoreFlags secondFallback, boolean fromJson, int defaultsMask) {
        // Bits 128 and 256 make a fallback copy the resolved base, which is null when bit 32 is
        // also set.
        this((defaultsMask & 1) != 0 ? true : isEnabled, (defaultsMask & 2) != 0 ? true : isAllowed, (defaultsMask & 4) != 0 ? false : strict, (defaultsMask & 8) != 0 ? false : isRequired, (defaultsMask & 16) != 0 ? false : compound, (defaultsMask & 32) != 0 ? null : base, (defaultsMask & 64) != 0 ? true : layoutDirection, (defaultsMask & 128) != 0 ? ((defaultsMask & 32) != 0 ? null : base) : firstFallback, (defaultsMask & 256) != 0 ? ((defaultsMask & 32) != 0 ? null : base) : secondFallback, (defaultsMask & 512) != 0 ? false : fromJson);
    }

    public StoreFlags() {
        // Same mask as the preset at 191.
        this(false, false, false, false, false, null, false, null, null, false, 1023);
    }

    public static final class HasEventsFunction implements com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.INotificationSideChannel {
        private com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore store;
        private com.google.android.datatransport.runtime.TransportContext transportContext;

        public HasEventsFunction(com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore store, com.google.android.datatransport.runtime.TransportContext transportContext) {
            this.store = store;
            this.transportContext = transportContext;
        }

        /**
         * Leaves store and transportContext null.
         */
        private HasEventsFunction() {}

        @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.INotificationSideChannel
        public final Object notify(Object obj) {
            com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore store = this.store;
            com.google.android.datatransport.runtime.TransportContext transportContext = this.transportContext;
            // A null context id ends the check with FALSE, and no events query runs.
            Long contextId = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.INotificationSideChannel$Default((SQLiteDatabase) obj, transportContext);
            if (contextId == null) {
                return Boolean.FALSE;
            }
            SchemaManager schemaManager = store.cancel;
            // The query runs on a database obtained from store through a producer over its schema
            // manager, not on the database passed in. The cursor and HasAnyRow go to cancelAll,
            // whose result is cast to Boolean.
            return (Boolean) com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.cancelAll(((SQLiteDatabase) store.INotificationSideChannel(new DatabaseProducers.FromSchemaManager(schemaManager),
                    DatabaseErrorHandlers.LockedHandler.INSTANCE))
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                    CursorFunctions.HasAnyRow.INSTANCE);
        }
    }
}
