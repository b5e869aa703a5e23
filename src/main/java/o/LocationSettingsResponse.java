/*
 * A message holding an enabled value, a BLE presence, a sleep-classify event and a text, with a
 * bit field recording which of them are set. The getters for the two nested messages return the
 * shared default instance when unset, and dispatch answers the base class's numbered requests for
 * a new message, a builder, field layout or the shared default.
 */
package o;

public final class LocationSettingsResponse extends MessageBase<LocationSettingsResponse, LocationSettingsResponseBuilder> {
    static final LocationSettingsResponse instance;
    private boolean enabled;
    /**
     * Presence bits: 0x1 sleep event, 0x2 enabled, 0x4 BLE presence, 0x8 text; access$1300 is the
     * member here that sets one.
     */
    int flags;
    private BlePresence blePresence;
    private SleepClassifyEvent sleepEvent;
    String text;

    private LocationSettingsResponse() {
        // Starting text as an empty string means getText returns "" rather than null until a value
        // is written.
        text = "";
    }

    public final SleepClassifyEvent getSleepEvent() {
        SleepClassifyEvent localSleepClassifyEvent = sleepEvent;
        // An unset sleep event yields the shared default instance, so callers get a non-null
        // object whether or not the field was set.
        return localSleepClassifyEvent == null ? SleepClassifyEvent.getDefaultInstance() : localSleepClassifyEvent;
    }

    public final BlePresence getBlePresence() {
        BlePresence localBlePresence = blePresence;
        return localBlePresence == null ? BlePresence.getDefaultInstance() : localBlePresence;
    }

    /**
     * Sets the text and its presence bit together; OR keeps other bits, e.g. flags 0x1 becomes
     * 0x9.
     */
    static void access$1300(LocationSettingsResponse response, String value) {
        response.flags |= 8;
        response.text = value;
    }

    public static LocationSettingsResponse getDefaultInstance() {
        return instance;
    }

    // 1: initialized marker, 3: field layout, 4: new message, 5: new builder, 6: default instance.
    @Override
    protected final Object dispatch(int paramInt, Object paramObject1, Object paramObject2) {
        // Requests other than 1, 3 and 4 land here: 5 returns a fresh builder, 6 the shared
        // default, and any other number returns null.
        if (paramInt != 1 && paramInt != 3 && paramInt != 4) {
            if (paramInt == 5) {
                return new LocationSettingsResponseBuilder(null);
            }
            if (paramInt != 6) {
                return null;
            }
            return instance;
        }
        if (paramInt == 1) {
            return Byte.valueOf((byte) 1);
        }
        if (paramInt == 3) {
            paramObject1 = new Object[]{"", "", "", "", ""};
            // The field layout is described against the shared default instance, not the message
            // being asked.
            return buildMessageInfo(instance, "", (Object[]) paramObject1);
        }
        // Only request 4 reaches this point, producing a new empty message.
        return new LocationSettingsResponse();
    }

    public final boolean hasSleepEvent() {
        int i = flags;
        boolean bool = false;
        if ((i & 0x1) != 0) {
            bool = true;
        }
        return bool;
    }

    public final boolean hasText() {
        return (flags & 0x8) != 0;
    }

    public final String getText() {
        return text;
    }

    public final boolean hasBlePresence() {
        return (flags & 0x4) != 0;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean hasEnabledFlag() {
        // The enabled value and its presence bit are separate, so isEnabled returns false both
        // when unset and when set to false.
        return (flags & 0x2) != 0;
    }

    static {
        // The default is created and registered once when the class loads, before
        // getDefaultInstance can hand it out.
        instance = new LocationSettingsResponse();
        registerDefault(LocationSettingsResponse.class, instance);
    }
}
