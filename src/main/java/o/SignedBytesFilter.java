/*
 * Shared predicate that unwraps a member to its original. It is true only when SignedBytes lists
 * the original's name and RenamedMembers matches the original.
 */
package o;

final class SignedBytesFilter extends LambdaBase implements UnaryFunction {
    public static final SignedBytesFilter INSTANCE = new SignedBytesFilter();

    @Override
    public final Object invoke(Object obj) {
        MemberDescriptor original = MemberUtils.unwrap((MemberDescriptor) obj);
        SignedBytes signedBytes = SignedBytes.INSTANCE;
        // The name test runs first, so RenamedMembers is consulted only for names that are listed.
        return Boolean.valueOf(SignedBytes.getNames().contains(original.getName()) && RenamedMembers.INSTANCE.matches(original));
    }

    SignedBytesFilter() {
        super(1);
    }
}
