/*
 * Builder for SettingsStates that wraps a message instance. Each setter first checks the built
 * flag and calls ensureCopy when it is set, then delegates to a static setter on SettingsStates
 * and returns the builder for chaining. Getters read straight from the current instance.
 */
package internal;

public final class SettingsStatesBuilder extends LiteBuilder<SettingsStates, SettingsStatesBuilder> {
    private SettingsStatesBuilder() {
        super(SettingsStates.getDefaultInstance());
    }

    public final SettingsStatesBuilder setResponse(int i, StateResponse stateResponse) {
        if (this.built) {
            ensureCopy();
            // Clearing the flag after copying means later setters skip ensureCopy until the next
            // build.
            this.built = false;
        }
        SettingsStates.setResponse((SettingsStates) this.instance, i, stateResponse);
        return this;
    }

    public final int getResponseCount() {
        return ((SettingsStates) this.instance).getResponseCount();
    }

    public final String getLabel() {
        return ((SettingsStates) this.instance).getLabel();
    }

    public final StateResponse getResponse(int i) {
        return ((SettingsStates) this.instance).getResponse(i);
    }

    public final SettingsStatesBuilder setLabel(String str) {
        if (this.built) {
            ensureCopy();
            this.built = false;
        }
        SettingsStates.setLabel((SettingsStates) this.instance, str);
        return this;
    }

    /**
     * Package-visible constructor that takes a BuilderAccess argument and ignores it.
     */
    SettingsStatesBuilder(BuilderAccess access) {
        this();
    }
}
