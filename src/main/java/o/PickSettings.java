/*
 * Snapshot of a PickConfig held in final fields. The constructor copies the config's fields once,
 * deriving token and enabled through PickConfig's static extract methods instead of reading them
 * directly. The getters return the stored values unchanged.
 */
package o;

/**
 * Holds the configuration of a Pick.
 */
public final class PickSettings {
    private final String name;
    private final String description;
    private final String url;
    private final String token;
    private final TagList<String> tags;
    private final String packageName;
    private final Boolean enabled;
    private final Boolean visible;
    private final Boolean active;
    private final Integer priority;

    PickSettings(PickConfig pickConfig, PickDefaults pickDefaults) {
        name = pickConfig.name;
        description = pickConfig.description;
        url = pickConfig.url;
        // Token and enabled go through the extract helpers, so whatever those helpers produce is
        // fixed at construction.
        token = PickConfig.extractToken(pickConfig);
        tags = pickConfig.tags;
        packageName = pickConfig.packageName;
        enabled = PickConfig.extractEnabled(pickConfig);
        visible = pickConfig.visible;
        active = pickConfig.active;
        priority = pickConfig.priority;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Returns the TagList reference taken from the config, not a copy.
     */
    public final TagList<String> getTags() {
        return this.tags;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Boolean getVisible() {
        return this.visible;
    }

    /**
     * Boxed like enabled, visible and active, so unboxing a null value throws
     * NullPointerException.
     */
    public final Integer getPriority() {
        return this.priority;
    }

    public final Boolean isActive() {
        return this.active;
    }
}
