/*
 * Abstract PlainType that answers name, type arguments, marked flag, scope and annotations from
 * delegate(). Name, arguments and scope are final, so subclasses cannot change them. Transforms
 * run on the delegate, and withDelegate wraps the result again.
 */
package app;

import java.util.List;

public abstract class DelegatingType extends PlainType {
    protected abstract PlainType delegate();

    @Override
    public final TypeName simpleName() {
        return delegate().simpleName();
    }

    @Override
    public final List<TypeArgument> arguments() {
        return delegate().arguments();
    }

    @Override
    public boolean isMarked() {
        return delegate().isMarked();
    }

    @Override
    public final TypeScope scope() {
        return delegate().scope();
    }

    public PlainType transform(TypeTransformer kvStreamListener) {
        // The transformer sees the delegate as a TypeNode and must return a PlainType, which
        // withDelegate then wraps.
        return withDelegate((PlainType) kvStreamListener.apply((TypeNode) delegate()));
    }

    @Override
    public ResolvedType transformResolved(TypeTransformer kvStreamListener) {
        return (ResolvedType) transform(kvStreamListener);
    }

    @Override
    public TypeNode transformNode(TypeTransformer kvStreamListener) {
        return (TypeNode) transform(kvStreamListener);
    }

    @Override
    public AnnotationSet annotations() {
        return delegate().annotations();
    }

    public abstract DelegatingType withDelegate(PlainType newDelegate);
}
