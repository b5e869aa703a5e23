/*
 * Builder that fills in a ServiceStatus message, starting from its default instance. Each setter
 * first calls copyOnWrite and clears the built flag if the message was already built, then writes
 * its field and returns this builder for chaining.
 */
package o;

public final class ServiceStatusBuilder extends GeneratedBuilder<ServiceStatus, ServiceStatusBuilder> {
    private ServiceStatusBuilder() {
        super(ServiceStatus.DEFAULT_INSTANCE);
    }

    /**
     * Ignores its argument and starts from the same default instance as the private constructor.
     */
    ServiceStatusBuilder(RemoteContext remoteContext) {
        super(ServiceStatus.DEFAULT_INSTANCE);
    }

    public final ServiceStatusBuilder setCode(int i) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        ServiceStatus.setCode((ServiceStatus) this.message, i);
        return this;
    }

    public final ServiceStatusBuilder setRecoverableError(RecoverableError recoverableError) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        ServiceStatus.setRecoverableError((ServiceStatus) this.message, recoverableError);
        return this;
    }

    public final ServiceStatusBuilder setNetworkManager(NetworkManagerInfo networkManager) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        ((ServiceStatus) this.message).networkManager = networkManager;
        return this;
    }
}
