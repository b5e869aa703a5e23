/*
 * Rules that validate a Descriptor by its receivers. Each subclass supplies check, and
 * invalidReason returns null when the check passes and the rule's description when it fails. Two
 * singleton rules are defined: one requires a dispatch receiver, and the other accepts either a
 * dispatch or an extension receiver.
 */
package o;

public abstract class ReceiverRule implements Rule {
    private final String description;

    /**
     * The byte argument is ignored; this public constructor only forwards the description to the
     * private one.
     */
    public ReceiverRule(String str, byte b) {
        this(str);
    }

    private ReceiverRule(String str) {
        this.description = str;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String invalidReason(Descriptor descriptor) {
        return check(descriptor) ? null : getDescription();
    }

    public static final class MemberFunction extends ReceiverRule {
        public static final MemberFunction INSTANCE = new MemberFunction();

        private MemberFunction() {
            super("must be a member function", (byte) 0);
        }

        @Override
        public final boolean check(Descriptor descriptor) {
            return descriptor.getDispatchReceiver() != null;
        }
    }

    public static final class MemberOrExtension extends ReceiverRule {
        public static final MemberOrExtension INSTANCE = new MemberOrExtension();

        private MemberOrExtension() {
            super("must be a member or an extension function", (byte) 0);
        }

        @Override
        public final boolean check(Descriptor descriptor) {
            return descriptor.getDispatchReceiver() != null || descriptor.getExtensionReceiver() != null;
        }
    }
}
