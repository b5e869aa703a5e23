/*
 * Stateless shared function that casts its argument to a signature member and returns the result
 * of the Ints match check.
 */
package o;

final class ComputeMapper extends LambdaBase implements UnaryFunction {
    public static final ComputeMapper INSTANCE = new ComputeMapper();

    @Override
    public final Object invoke(Object obj) {
        MemberDescriptor member = (MemberDescriptor) obj;
        Ints ints = Ints.INSTANCE;
        // An argument that is not a SignatureMember throws ClassCastException here.
        return Ints.matches((SignatureMember) member);
    }

    ComputeMapper() {
        super(1);
    }
}
