/*
 * Fragment base that keeps selection-change listeners in a LinkedHashSet, so they stay in
 * insertion order and a listener added twice is stored only once.
 */
package o;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class SelectionFragment<S> extends Fragment {

    public final LinkedHashSet<com.google.android.material.datepicker.OnSelectionChangedListener<S>> onSelectionChangedListeners = new LinkedHashSet<>();

    /**
     * Returns false when the listener is already registered.
     */
    public boolean addOnSelectionChangedListener(com.google.android.material.datepicker.OnSelectionChangedListener<S> listener) {
        return this.onSelectionChangedListeners.add(listener);
    }

    public final void clearOnSelectionChangedListeners() {
        this.onSelectionChangedListeners.clear();
    }
}
