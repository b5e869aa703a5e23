/*
 * Immutable settings that hold a shutdown trigger, a start-up policy and two flags. A shared
 * default instance has a null trigger, a null policy and both flags false.
 */
package app;

public final class ShutdownOptions {
    /**
     * The public ConstructorTag constructor ignores its byte argument, so TAG carries no data.
     */
    public static final ConstructorTag TAG = new ConstructorTag((byte) 0);
    private static final ShutdownOptions DEFAULT = new ShutdownOptions(null, null, false);
    final ShutdownTrigger trigger;
    final boolean enabled;
    final boolean extraFlag;
    final StartUpPolicy startUpPolicy;

    public static final class ConstructorTag {
        private ConstructorTag() {
        }

        public ConstructorTag(byte b) {
            this();
        }
    }

    public ShutdownOptions(ShutdownTrigger trigger, StartUpPolicy startUpPolicy, boolean enabled) {
        // This three-argument form always sets extraFlag to false.
        this(trigger, startUpPolicy, enabled, false);
    }

    public ShutdownOptions(ShutdownTrigger trigger, StartUpPolicy startUpPolicy, boolean enabled, boolean extraFlag) {
        this.trigger = trigger;
        this.startUpPolicy = startUpPolicy;
        this.enabled = enabled;
        this.extraFlag = extraFlag;
    }

    public static final ShutdownOptions getDefault() {
        // Returns the same instance on every call; it is built once during class initialization.
        return DEFAULT;
    }
}
