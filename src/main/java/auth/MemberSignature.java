/*
 * Builds string keys that identify class members. A method key is name plus descriptor, a field
 * key puts '#' between them, and an indexed key adds '@' and a number. Equality and hashing use
 * only that string, so keys built from the same parts match.
 */
package auth;

import kotlin.NoWhenBranchMatchedException;

public final class MemberSignature {
    public static final Factory FACTORY = new Factory((byte) 0);
    final String signature;

    private MemberSignature(String signature) {
        this.signature = signature;
    }

    /**
     * The byte argument is ignored; it only gives this public constructor a signature that differs
     * from the private one.
     */
    public MemberSignature(String signature, byte b) {
        this(signature);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberSignature)) {
            return false;
        }
        String other = ((MemberSignature) obj).signature;
        return this.signature == null ? other == null : this.signature.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "MemberSignature(signature=" + this.signature + ')';
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        /**
         * Example: name "count" with descriptor "I" gives "count#I".
         */
        public static MemberSignature fromField(String name, String descriptor) {
            return new MemberSignature(name + '#' + descriptor, (byte) 0);
        }

        public static MemberSignature fromMember(MemberDescriptor member) {
            MemberSignature memberSignature;
            // Methods join name and descriptor with no separator, e.g. "run" and "()V" give
            // "run()V".
            if (member instanceof MemberDescriptor.MethodMember) {
                String name = member.getName();
                String descriptor = member.getDescriptor();
                memberSignature = new MemberSignature(name + descriptor, (byte) 0);
            } else if (member instanceof MemberDescriptor.FieldMember) {
                memberSignature = fromField(member.getName(), member.getDescriptor());
            } else {
                // Any other MemberDescriptor subtype throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            return memberSignature;
        }

        public static MemberSignature withIndex(MemberSignature base, int index) {
            // Example: base "run()V" with index 2 gives "run()V@2".
            return new MemberSignature(base.signature + '@' + index, (byte) 0);
        }
    }
}
