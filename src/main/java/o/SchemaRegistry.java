/*
 * A process-wide cache of schemas per message class, built by one schema factory that is chosen
 * once at construction. The constructor tries to load a named factory class reflectively and falls
 * back to MembersInjector; getSchema and getSchemaOf then look up or create schemas in a
 * concurrent map.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

final class SchemaRegistry {
    private static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final SchedulingConfigModule schemaFactory;

    private final ConcurrentMap<Class<?>, SchedulingConfigModule_ConfigFactory<?>> schemas =
            new ConcurrentHashMap<>();

    private SchemaRegistry() {
        SchedulingConfigModule factory = null;
        String[] factoryNames = {"com.google.protobuf.AndroidProto3SchemaFactory"};

        // The loop runs once, for index 0, and stops at the first factory that loads.
        for (int i = 0; i <= 0; i++) {
            factory = loadSchemaFactory(factoryNames[i]);
            if (factory != null) {
                break;
            }
        }

        if (factory == null) {
            factory = new MembersInjector();
        }
        this.schemaFactory = factory;
    }

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    private static SchedulingConfigModule loadSchemaFactory(String className) {
        try {
            // Any failure here, including a missing class, no public no-argument constructor or a
            // failed cast, returns null so the fallback applies.
            Class<?> clazz = Class.forName(className);
            return (SchedulingConfigModule) clazz.getConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> SchedulingConfigModule_ConfigFactory<T> getSchema(Class<T> messageType) {
        Checks.checkNotNull(messageType, "messageType");
        SchedulingConfigModule_ConfigFactory<T> schema = (SchedulingConfigModule_ConfigFactory<T>) schemas.get(messageType);
        if (schema == null) {
            schema = schemaFactory.createSchema(messageType);
            Checks.checkNotNull(messageType, "messageType");
            Checks.checkNotNull(schema, "schema");
            // Racing threads may each create a schema, but putIfAbsent keeps the first one stored,
            // and every caller returns that one.
            SchedulingConfigModule_ConfigFactory existing =
                    schemas.putIfAbsent(messageType, schema);
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }

    @SuppressWarnings("unchecked")
    public final <T> SchedulingConfigModule_ConfigFactory<T> getSchemaOf(T message) {
        // Keys on the runtime class, so a subclass instance gets its own schema. A null message
        // throws NullPointerException from getClass.
        return getSchema((Class<T>) message.getClass());
    }
}
