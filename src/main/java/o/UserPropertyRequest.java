/*
 * Builder for EventIdGenerator messages; each constructor starts from EventIdGenerator.DEFAULT.
 */
package o;

public final class UserPropertyRequest extends MessageBuilder<EventIdGenerator, UserPropertyRequest> {
    UserPropertyRequest(EnumIndexMap enumIndexMap) {
        super(EventIdGenerator.DEFAULT);
    }

    private UserPropertyRequest() {
        super(EventIdGenerator.DEFAULT);
    }
}
