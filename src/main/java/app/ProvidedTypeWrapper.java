/*
 * Type wrapper whose refinement ignores the refiner and returns whatever type its constructor
 * currently provides.
 */
package app;

public final class ProvidedTypeWrapper extends TypeWithConstructor<TypeProvidingConstructor> {
    public ProvidedTypeWrapper(TypeProvidingConstructor typeConstructor) {
        super(typeConstructor);
    }

    @Override
    public final KotlinType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return getTypeConstructor().getProvidedType();
    }
}
