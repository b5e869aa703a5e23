/*
 * Builds SleepClassifyEvent messages starting from its DEFAULT_INSTANCE; both constructors do the
 * same, ignoring the BuilderAccess argument.
 */
package o;

public final class SleepClassifyEventBuilder extends MessageBuilder<SleepClassifyEvent, SleepClassifyEventBuilder> {
    private SleepClassifyEventBuilder() {
        super(SleepClassifyEvent.DEFAULT_INSTANCE);
    }

    SleepClassifyEventBuilder(BuilderAccess access) {
        super(SleepClassifyEvent.DEFAULT_INSTANCE);
    }
}
