/*
 * Resolves a key type to a format by plain map lookup, giving null for types the map lacks; the
 * constructor keeps the caller's map itself, so later changes to it show through resolve and
 * isEmpty.
 */
package app;

import java.util.Map;

public final class MapBackedKeyFormat extends KeyFormatResolver {
    private boolean approximatesFormats;
    private Map<KeyType, KeyFormat> map;

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean approximatesFormats() {
        return this.approximatesFormats;
    }

    public MapBackedKeyFormat(Map<KeyType, ? extends KeyFormat> typeTokenMap, boolean approximate) {
        this.map = (Map<KeyType, KeyFormat>) typeTokenMap;
        this.approximatesFormats = approximate;
    }

    @Override
    public final KeyFormat resolve(KeyType keyType) {
        return this.map.get(keyType);
    }
}
