/*
 * Getters for a record's attributes, items, label and two timestamps, two of them deprecated.
 */
package o;

import java.util.List;
import java.util.Map;

public interface RecordInfo {
    Map<String, Object> getAttributes();

    @Deprecated
    String getLabel();

    List<RecordEntry> getItems();

    @Deprecated
    Long getTimestamp();

    Long getTimestampMillis();
}
