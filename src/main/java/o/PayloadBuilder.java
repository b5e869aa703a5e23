/*
 * Builds Payload messages, starting from the shared default instance and setting flags and the
 * manager on it.
 */
package o;

public final class PayloadBuilder extends BuilderBase<Payload, PayloadBuilder> {
    PayloadBuilder(ConstructorTag tag) {
        super(Payload.getDefaultInstance());
    }

    private PayloadBuilder() {
        super(Payload.getDefaultInstance());
    }

    // Sets the flags to the given value.
    public final PayloadBuilder setFlags(int flags) {
        // Copy before the first write so the instance shared at construction is never changed;
        // clearing the flag lets later setters write to the copy directly.
        if (this.needsCopy) {
            copyInstance();
            this.needsCopy = false;
        }
        Payload.setFlags((Payload) this.instance, flags);
        return this;
    }

    public final PayloadBuilder setManager(Manager manager) {
        // Same copy-before-first-write step as setFlags.
        if (this.needsCopy) {
            copyInstance();
            this.needsCopy = false;
        }
        ((Payload) this.instance).manager = manager;
        return this;
    }
}
