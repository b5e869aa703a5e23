/*
 * Contract for a named source that maps an int to an int and exposes a LiveData count and LiveData
 * of TextItem values.
 */
package o;

import androidx.lifecycle.LiveData;

public interface Gravitating {
    int apply(int value);

    LiveData<Integer> liveCount();

    LiveData<TextItem> liveItems();

    String name();
}
