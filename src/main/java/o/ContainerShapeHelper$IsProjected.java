/*
 * Singleton predicate for TypeModelUtils.contains: for an unwrapped type it returns Boolean true
 * exactly when the type's constructor is a captured constructor.
 */
package o;

final class ContainerShapeHelper$IsProjected extends LambdaBase implements UnaryFunction {
    public static final ContainerShapeHelper$IsProjected INSTANCE = new ContainerShapeHelper$IsProjected();

    ContainerShapeHelper$IsProjected() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((TypeModel) ((UnwrappedTypeModel) obj)).getConstructor() instanceof CapturedConstructorModel);
    }
}
