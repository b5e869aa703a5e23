/*
 * Holds a short name, a long name and a revision number. A single default instance is created and
 * registered with the base class when the class loads, and dynamicMethod lets the base class
 * obtain new instances and builders.
 */
package app;

public final class NameInfo extends LiteMessage<NameInfo, NameInfoBuilder> {
    private static final NameInfo INSTANCE = new NameInfo();

    static {
        // This runs after INSTANCE is assigned, because static initializers run in textual order,
        // so the registered default is never null.
        LiteMessage.registerDefault(NameInfo.class, INSTANCE);
    }

    /**
     * Both names start empty, so new and default instances return empty strings, not null.
     */
    private String shortName = "";
    private String longName = "";
    private int revision;

    private NameInfo() {
    }

    // Operation codes are dispatched by the base message class; code 2 and unknown codes yield null.
    @Override
    protected final Object dynamicMethod(int i, Object obj, Object obj2) {
        String str = "";
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return buildMessageInfo(INSTANCE, str, new Object[]{str, str, str});
            case 4:
                return new NameInfo();
            case 5:
                return new NameInfoBuilder(null);
            case 6:
                return INSTANCE;
            default:
                return null;
        }
    }

    static NameInfo getDefaultInstance() {
        return INSTANCE;
    }

    public final String getLongName() {
        return this.longName;
    }

    public final String getShortName() {
        return this.shortName;
    }
}
