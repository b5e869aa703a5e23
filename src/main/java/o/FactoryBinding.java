/*
 * Holds the factory, cancel and queue views of one bound layout, each fixed at construction.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FactoryBinding extends ViewDataBinding {
    public final FactoryView factory;
    public final CancelView cancelView;
    public final QueueView queue;

    protected FactoryBinding(Object obj, View view, FactoryView factoryView, CancelView cancelView, QueueView queueView) {
        // One observable local field is tracked by the base binding.
        super(obj, view, 1);
        this.factory = factoryView;
        this.cancelView = cancelView;
        this.queue = queueView;
    }
}
