/*
 * Shared predicate used by the fallback in findAnyBuiltinOverride. It is true only for platform
 * members that UnsignedBytes.lookup resolves to a non-null entry.
 */
package o;

final class UnsignedBytesPredicate extends LambdaBase implements UnaryFunction {
    public static final UnsignedBytesPredicate INSTANCE = new UnsignedBytesPredicate();

    @Override
    public final Object invoke(Object obj) {
        MemberDescriptor member = (MemberDescriptor) obj;
        // Because of the short-circuit, lookup runs only for platform members.
        return Boolean.valueOf(MemberChecks.isPlatformMember((Declaration) member) && UnsignedBytes.INSTANCE.lookup(member) != null);
    }

    UnsignedBytesPredicate() {
        super(1);
    }
}
