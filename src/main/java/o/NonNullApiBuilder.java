/*
 * A builder seeded from NonNullApi.zze that sets status codes and returns itself for chaining.
 */
package o;

public final class NonNullApiBuilder extends InstanceBuilder<NonNullApi, NonNullApiBuilder> {
    private NonNullApiBuilder() {
        super(NonNullApi.zze);
    }

    public final NonNullApiBuilder withStatusCodes(CommonStatusCodes commonStatusCodes) {
        // After a build, copyInstance runs and the flag clears, so only one copy happens per
        // build.
        if (this.built) {
            super.copyInstance();
            this.built = false;
        }
        NonNullApi.INotificationSideChannel$Default((NonNullApi) this.instance, commonStatusCodes);
        return this;
    }

    NonNullApiBuilder(Api$AnyClient client) {
        this();
    }
}
