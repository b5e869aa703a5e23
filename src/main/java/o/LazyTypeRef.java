/*
 * TypeRef whose target comes from a Producer through a lazy value made by a ValueStorage;
 * getDelegate asks that value for the TypeRef whenever it is needed.
 */
package o;

public final class LazyTypeRef extends WrappedTypeRef {

    private final LazyValue<TypeRef> delegate;

    private LazyTypeRef(Producer computation, byte b) {
        this(BasicValueStorage.DEFAULT, computation);
    }

    public LazyTypeRef(Producer<? extends TypeRef> computation) {
        this(computation, (byte) 0);
    }

    public LazyTypeRef(ValueStorage storage, Producer<? extends TypeRef> computation) {
        this.delegate = storage.createLazyValue(new LazyTypeRefSupplier(computation));
    }

    @Override
    protected final TypeRef getDelegate() {
        return this.delegate.invoke();
    }
}
