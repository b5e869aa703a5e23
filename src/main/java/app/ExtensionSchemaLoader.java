/*
 * Holds the two protobuf extension schemas. The lite one is always built, while the full one is
 * loaded by reflection when the class initialises and may be absent.
 */
package app;

final class ExtensionSchemaLoader {
    private static final ProtoExtensionSchema<?> LITE = new LiteExtensionSchema();
    private static final ProtoExtensionSchema<?> FULL = loadFull();

    // Returns null when the full schema class cannot be loaded.
    private static ProtoExtensionSchema<?> loadFull() {
        try {
            return (ProtoExtensionSchema) Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    static ProtoExtensionSchema<?> lite() {
        return LITE;
    }

    static ProtoExtensionSchema<?> full() {
        ProtoExtensionSchema<?> schema = FULL;
        // Failure is put off until the first call to full(), so code that uses only the lite
        // schema still works.
        if (schema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return schema;
    }
}
