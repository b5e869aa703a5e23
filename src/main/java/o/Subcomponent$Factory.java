/*
 * Holds two MapSchema singletons. LITE is constructed directly, while FULL is created reflectively
 * from the protobuf MapFieldSchemaFull class.
 */
package o;

final class Subcomponent$Factory {
    private static final MapSchema FULL = loadFull();
    private static final MapSchema LITE = new LiteMapSchema();

    static MapSchema lite() {
        return LITE;
    }

    static MapSchema full() {
        return FULL;
    }

    /**
     * Any exception while loading or constructing the class makes full() return null.
     */
    private static MapSchema loadFull() {
        try {
            return (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }
}
