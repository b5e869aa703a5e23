/*
 * Chained builder for GoogleApiActivity that starts from its zzf instance; both setters use the
 * same isBuilt and copyOnWrite guard before writing a field.
 */
package o;

public final class ApiOptionsBuilder extends MessageBuilder<GoogleApiActivity, ApiOptionsBuilder> {
    private ApiOptionsBuilder() {
        super(GoogleApiActivity.zzf);
    }

    ApiOptionsBuilder(ApiOptionsBuilderAccess access) {
        this();
    }

    public final ApiOptionsBuilder setLooper(LooperConfig value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        GoogleApiActivity.INotificationSideChannel$Default((GoogleApiActivity) this.instance, value);
        return this;
    }

    public final ApiOptionsBuilder setIndex(int value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Uses the same static method name as setLooper, but the int argument makes Java select a
        // different overload from the LooperConfig one.
        GoogleApiActivity.INotificationSideChannel$Default((GoogleApiActivity) this.instance, value);
        return this;
    }
}
