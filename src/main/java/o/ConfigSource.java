/*
 * Supplies settings as string pairs. INSTANCE is built once when the interface loads, from
 * MapConfigSource.Default's values.
 */
package o;

import java.util.Map;

public interface ConfigSource {
    public static final ConfigSource INSTANCE = createDefault();

    Map<String, String> getValues();

    static ConfigSource createDefault() {
        return new MapConfigSource(new MapConfigSource.Default().values);
    }
}
