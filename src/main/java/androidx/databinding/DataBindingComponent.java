package androidx.databinding;

/**
 * The app's binding component: data binding generates this interface per app, one getter for each
 * class that holds instance binding adapters. The app's bindings use static adapters only, so it
 * has no members; it is handed through DataBindingUtil and the binder mappers to each binding.
 */
public interface DataBindingComponent {}
