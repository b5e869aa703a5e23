/*
 * Describes a configuration as a provider kind plus its settings, created through an abstract
 * builder whose subclasses set both fields and supply the build step.
 */
package app;

public abstract class ProviderConfig {
    public abstract Provider getProvider();

    public abstract ProviderSettings getSettings();

    public enum Provider {
        UNKNOWN,
        ANDROID_FIREBASE
    }

    public static abstract class Builder {
        public abstract ProviderConfig build();

        public abstract Builder setProvider(Provider provider);

        public abstract Builder setSettings(ProviderSettings settings);
    }
}
