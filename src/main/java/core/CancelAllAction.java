/*
 * Deferred computation that resolves qualifier defaults from an owner's annotations against a
 * captured context, used as a lazy value's supplier.
 */
package core;

final class CancelAllAction extends LambdaBase implements NoArgFunction {
    private Resolution.Context state;
    private AnnotatedDeclaration owner;

    @Override
    public final Object invoke() {
        return ContextSupport.resolve(state, owner.getAnnotations());
    }

    CancelAllAction(Resolution.Context state, AnnotatedDeclaration owner) {
        this.state = state;
        this.owner = owner;
        super(0);
    }
}
