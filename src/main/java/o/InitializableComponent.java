/*
 * Adds a one-time initialize step to a request. initialize runs onInitialize once and then marks
 * the component, and subclasses call checkInitialized to refuse work before that has happened.
 */
package o;

abstract class InitializableComponent extends AbstractRequest {
    private boolean initialized;

    InitializableComponent(RequestConfig overrideConfig) {
        super(overrideConfig);
        Binders.onComponentCreated();
    }

    protected final void checkInitialized() {
        if (!this.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            // The boolean from onInitialize is not used. The flag is set last, so if onInitialize
            // throws, initialize can be called again.
            this.onInitialize();
            Binders.onComponentInitialized();
            this.initialized = true;
        }
    }

    protected abstract boolean onInitialize();

    final boolean isInitialized() {
        if (this.initialized) {
            return true;
        } else {
            return false;
        }
    }
}
