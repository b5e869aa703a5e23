/*
 * Picks a format for a key type, either by looking the whole type up in a map or by pairing
 * formats with the type's parameters. Subclasses supply resolve, and the final lookup feeds it the
 * key type taken from a KeyData. The shared Companion builds lookups: a flagged last parameter
 * leads to a MapBackedKeyFormat keyed by parameter keys, otherwise formats stay positional in an
 * IndexedKeyFormatLookup.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class KeyFormatResolver extends KeyFormatLookup {
    public static final Companion INSTANCE = new Companion((byte) 0);

    public abstract KeyFormat resolve(KeyType keyType);

    @Override
    public final KeyFormat lookup(KeyData keyData) {
        return resolve(keyData.getKeyType());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public final KeyFormatLookup create(KeyData keyData) {
            return create(keyData.getKeyType(), keyData.getFormats());
        }

        /**
         * Example: parameters [p0, p1] where p1 reports outer, with formats [f0, f1], give a map
         * of p0.toKey() to f0 and p1.toKey() to f1; if p1 is not outer, the same two lists go to
         * IndexedKeyFormatLookup unchanged.
         */
        public final KeyFormatLookup create(KeyType keyType, List<? extends KeyFormat> list) {
            List parameters = keyType.getParameters();
            // An empty parameter list leaves lastParameter and outer null, and Boolean.TRUE.equals
            // treats that null as not flagged, so the indexed path is taken.
            KeyParameter lastParameter = (KeyParameter) (parameters.isEmpty() ? null : parameters.get(parameters.size() - 1));
            Boolean outer = null;
            if (lastParameter != null) {
                outer = lastParameter.isOuterParameter();
            }
            // A flagged last parameter switches from positional lookup to lookup by key.
            if (Boolean.TRUE.equals(outer)) {
                Iterable<KeyParameter> allParameters = (Iterable) keyType.getParameters();
                Collection keys = new ArrayList<>(allParameters instanceof Collection ? ((Collection) allParameters).size() : 10);
                for (KeyParameter parameter : allParameters) {
                    keys.add(parameter.toKey());
                }
                Map map = PairMaps.fromPairs((Iterable) ZipUtils.zip((Iterable) keys, (Iterable) list));
                return new MapBackedKeyFormat(map, false);
            }
            return new IndexedKeyFormatLookup(parameters, list);
        }
    }

    public static final KeyFormatResolver fromMap(Map<KeyType, ? extends KeyFormat> typeTokenMap) {
        return new MapBackedKeyFormat(typeTokenMap, false);
    }

    public static final KeyFormatLookup create(KeyType keyType, List<? extends KeyFormat> list) {
        return INSTANCE.create(keyType, list);
    }
}
