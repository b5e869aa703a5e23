/*
 * Immutable message with a description string and an optional StatusInfo, built around one
 * registered default instance. The base class parses through that instance and calls dynamicMethod
 * to get new instances, builders and schema data. The getters shield callers from unset fields.
 */
package app;

public final class StatusEntry extends ProtoMessage<StatusEntry, StatusEntryBuilder> {
    static final StatusEntry DEFAULT_INSTANCE = new StatusEntry();
    private String description = "";
    private StatusInfo status;
    
    static {
        ProtoMessage.registerDefaultInstance(StatusEntry.class, DEFAULT_INSTANCE);
    }
    
    private StatusEntry() {
    }
    
    public static StatusEntry parseFrom(ParseSource source, ParseOptions options) {
        return ProtoMessage.parseFrom(DEFAULT_INSTANCE,
                source, options);
    }
    
    public final StatusInfo getStatus() {
        StatusInfo status = this.status;
        // Never returns null: an unset status yields StatusInfo's default instance, and hasStatus
        // tells the two apart.
        return status == null ? StatusInfo.getDefaultInstance() :
                status;
    }
    
    // Answers the base class's per-operation requests, selected by methodID.
    @Override
    protected final Object dynamicMethod(int methodID, Object arg0, Object arg1) {
        // methodID 1 yields byte 1, 2 gives null, 3 the schema built on DEFAULT_INSTANCE, 4 a
        // fresh empty entry, 5 a new builder and 6 the shared default; any other id gets null.
        switch (methodID - 1) {
        case 0: {
            return Byte.valueOf((byte) 1);
        }
        case 1: {
            return null;
        }
        case 2: {
            return newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[]{"",
                            ""});
        }
        case 3: {
            return new StatusEntry();
        }
        case 4: {
            return new StatusEntryBuilder(null);
        }
        case 5: {
            return DEFAULT_INSTANCE;
        }
        }
        
        return null;
    }
    
    public static StatusEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    public final boolean hasStatus() {
        return status != null;
    }
    
    public final String getDescription() {
        return description;
    }
}
