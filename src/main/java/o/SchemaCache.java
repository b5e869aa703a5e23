/*
 * Process-wide cache from message class to Schema, reached through one static instance. schemaFor
 * returns a cached schema, or builds one with DefaultSchemaFactory on a miss and stores it. A null
 * class is rejected by checkNotNull.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.Internal;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaCache {
    private static final SchemaCache INSTANCE = new SchemaCache();
    private final SchemaFactory schemaFactory = new DefaultSchemaFactory();
    private final ConcurrentMap<Class<?>, Schema<?>> schemas = new ConcurrentHashMap();

    private SchemaCache() {
    }

    public static SchemaCache getInstance() {
        return INSTANCE;
    }

    public final <T> Schema<T> schemaFor(Class<T> cls) {
        Internal.checkNotNull(cls, "messageType");
        Schema<T> schema = (Schema<T>) this.schemas.get(cls);
        if (schema != null) {
            return schema;
        }
        schema = (Schema<T>) this.schemaFactory.createSchema(cls);
        Internal.checkNotNull(cls, "messageType");
        Internal.checkNotNull(schema, "schema");
        // Two threads may build a schema for the same class; putIfAbsent keeps the first stored
        // one, and every caller gets that instance.
        Schema<T> previous = (Schema<T>) this.schemas.putIfAbsent(cls, schema);
        return previous == null ? schema : previous;
    }
}
