/*
 * Base for components that tell their host when they are created and when they are initialized,
 * and that refuse a second initialization. initialize always runs onInitialize before notifying
 * the host. initializeOnce lets tryInitialize decide instead.
 */
package o;

abstract class Initializable extends HostedComponent {
    private boolean initialized;

    Initializable(ComponentHost host) {
        super(host);
        this.host.onComponentCreated();
    }

    protected final void requireInitialized() {
        if (!isInitialized()) throw new IllegalStateException("Not initialized");
    }

    public final void initializeOnce() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
        // A true result leaves the flag unset and the host unnotified, so a later call can try
        // again.
        if (!tryInitialize()) {
            host.onComponentInitialized();
            initialized = true;
        }
    }

    public final void initialize() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
        onInitialize();
        host.onComponentInitialized();
        initialized = true;
    }

    protected void onInitialize() {}

    protected abstract boolean tryInitialize();

    final boolean isInitialized() {
        return initialized;
    }
}
