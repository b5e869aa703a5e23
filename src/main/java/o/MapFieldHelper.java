/*
 * Operations over protobuf map fields passed as untyped objects: read and mutable views, size
 * computation, merging and read-only conversion.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.MapEntryLite;
import java.util.Map;

public interface MapFieldHelper {
    int computeElementSize(int fieldNumber, Object map, Object entry);

    Map<?, ?> forMapData(Object map);

    Object forMapMetadata();

    Map<?, ?> forMutableMapData(Object map);

    MapEntryLite.Metadata<?, ?> mapEntryMetadata(Object entry);

    Object mergeFrom(Object target, Object source);

    boolean isReadOnly(Object map);

    Object toReadOnly(Object map);
}
