/*
 * Message type built on MessageBase, with one shared default instance that is created and
 * registered when the class initialises. Presence of fields is tracked in bitField: 0x1 for size,
 * 0x2 for message, 0x20 for present. The getters return the stored values whether or not the
 * matching bit is set. handleMethod answers the base class's integer requests with a marker,
 * message info, new instances, a builder or the default instance.
 */
package auth;

public final class LocationStatus extends	MessageBase<LocationStatus, LocationStatusBuilder> {
    private static final LocationStatus defaultInstance;
    private boolean available;
    int bitField;
    String message;
    private boolean present;
    private LocationDetails response;
    private int size;
    private boolean usable;
    
    private LocationStatus() {
        // Starts the message non-null, so getMessage on an unset instance returns a string rather
        // than null.
        this.message = "";
    }
    
    public static LocationStatusBuilder newBuilder() {
        return (LocationStatusBuilder) defaultInstance.createBuilder();
    }
    
    @Override
    protected final Object handleMethod(final int method, final Object arg0, final Object arg1) {
        // Shifting by one maps codes 1 to 6 onto cases 0 to 5, and any other code returns null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] array = {"", "", "", "", "", "", ""};
                return MessageBase.newMessageInfo(LocationStatus.defaultInstance, "", array);
            }
            case 3: {
                return new LocationStatus();
            }
            case 4: {
                return new LocationStatusBuilder(null);
            }
            case 5: {
                return LocationStatus.defaultInstance;
            }
        }
    }
    
    /**
     * An unset response yields LocationDetails' default instance instead of null.
     */
    public final LocationDetails getResponse() {
        final LocationDetails response = this.response;
        if (response == null) {
            return LocationDetails.getDefaultInstance();
        }
        return response;
    }
    
    static LocationStatus getDefaultInstance() {
        return defaultInstance;
    }
    
    /**
     * Mutates the given instance directly and leaves the other presence bits unchanged.
     */
    static void setMessage(LocationStatus status, String message) {
        // Bit 0x2 marks the message as set.
        status.bitField |= 2;
        status.message = message;
    }
    
    /**
     * Tests bit 0x1, while getSize returns the stored int even when this bit is clear.
     */
    public final boolean hasSize() {
        return (this.bitField & 0x1) != 0x0;
    }
    
    public final boolean isUsable() {
        return this.usable;
    }
    
    public final String getMessage() {
        return this.message;
    }
    
    /**
     * Tests bit 0x20, independently of the value isPresent returns.
     */
    public final boolean hasPresent() {
        return (this.bitField & 0x20) != 0x0;
    }
    
    public final int getSize() {
        return this.size;
    }
    
    public final boolean isPresent() {
        return this.present;
    }
    
    public final boolean isAvailable() {
        return this.available;
    }
    
    static {
        // Assigns and registers the single default instance once, when the class initialises.
        MessageBase.registerDefaultInstance(LocationStatus.class, defaultInstance = new LocationStatus());
    }
}
