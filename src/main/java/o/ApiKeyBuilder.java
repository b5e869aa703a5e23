/*
 * Builder for ApiKeyMessage that starts from DEFAULT_INSTANCE; each setter writes one field
 * through a static accessor and returns this for chaining.
 */
package o;

public final class ApiKeyBuilder extends MessageBuilder<ApiKeyMessage, ApiKeyBuilder> {
    private ApiKeyBuilder() {
        super(ApiKeyMessage.DEFAULT_INSTANCE);
    }

    ApiKeyBuilder(ApiKeyBuilderAccess access) {
        this();
    }

    /**
     * If isBuilt is set, copyOnWrite runs first and the flag is cleared, so later setters skip
     * that step.
     */
    public final ApiKeyBuilder setIndex(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ApiKeyMessage.access$1400((ApiKeyMessage) this.instance, value);
        return this;
    }

    public final ApiKeyBuilder setContextFeatureId(FeatureId value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ApiKeyMessage.access$1200((ApiKeyMessage) this.instance, value);
        return this;
    }
}
