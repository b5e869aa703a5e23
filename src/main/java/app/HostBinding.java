package app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of HostActivity's layout (host): its root holds the navigation host fragment
 * (activity_navigation_host_fragment) that shows the graph the activity is started with.
 */
public abstract class HostBinding extends ViewDataBinding {
    protected HostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
