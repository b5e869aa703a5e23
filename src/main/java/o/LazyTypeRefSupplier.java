/*
 * Adapts a TypeRef producer for lazy values: invoke runs it and, for a WrappedTypeRef result,
 * returns its unwrap() result instead.
 */
package o;

final class LazyTypeRefSupplier extends LambdaBase implements Producer {

    private Producer<TypeRef> source;

    LazyTypeRefSupplier(Producer<? extends TypeRef> computation) {
        super(0);
        this.source = (Producer<TypeRef>) computation;
    }

    @Override
    public final Object invoke() {
        final TypeRef type = this.source.invoke();
        return (type instanceof WrappedTypeRef) ? ((WrappedTypeRef) type).unwrap() : type;
    }
}
