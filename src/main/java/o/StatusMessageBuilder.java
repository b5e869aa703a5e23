/*
 * Builder that fills in a StatusMessage from its default instance; each setter calls copyOnWrite
 * and clears the built flag when already built, then writes its field.
 */
package o;

public final class StatusMessageBuilder extends GeneratedBuilder<StatusMessage, StatusMessageBuilder> {
    private StatusMessageBuilder() {
        super(StatusMessage.DEFAULT_INSTANCE);
    }

    /**
     * The argument is ignored; construction matches the private constructor.
     */
    StatusMessageBuilder(ServicesRequirement servicesRequirement) {
        super(StatusMessage.DEFAULT_INSTANCE);
    }

    public final StatusMessageBuilder setBinder(ServiceBrokerBinder serviceBrokerBinder) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        StatusMessage.setBinder((StatusMessage) this.message, serviceBrokerBinder);
        return this;
    }

    public final StatusMessageBuilder setStatusCode(int i) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        ((StatusMessage) this.message).statusCode = i;
        return this;
    }
}
