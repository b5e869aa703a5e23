/*
 * Type constructor built around a single type projection; it has no classifier or parameters, is
 * not denotable, and takes its built-ins and its one supertype from the projected type.
 */
package app;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CapturedTypeConstructor implements ProjectionTypeConstructor {

    public final TypeProjection projection;
    /**
     * Public and mutable; the constructor never sets it.
     */
    public PromotedConstructor promoted;

    public CapturedTypeConstructor(TypeProjection typeProjection) {
        this.projection = typeProjection;
        // The projection kind is read here but not checked.
        typeProjection.getProjectionKind();
        Variance invariant = Variance.INVARIANT;
    }

    @Override
    public Classifier getClassifier() {
        return (Classifier) null;
    }

    @Override
    public TypeConstructor refine(TypeRefiner refiner) {
        TypeProjection refined = this.projection.refine(refiner);
        // Builds a fresh instance, so the promoted field starts out null on the refined copy.
        return new CapturedTypeConstructor(refined);
    }

    @Override
    public TypeProjection getProjection() {
        return this.projection;
    }

    @Override
    public boolean isDenotable() {
        return false;
    }

    @Override
    public List<TypeParameter> getParameters() {
        return (List) EmptyCollections.EMPTY_LIST;
    }

    @Override
    public BuiltIns getBuiltIns() {
        return projection.getType().getConstructor().getBuiltIns();
    }

    @Override
    public Collection<KotlinType> getSupertypes() {
        Collection<KotlinType> singletonList;
        KotlinType supertype;
        // An out projection's type is itself the supertype, so out String yields [String]; an in
        // or invariant projection yields only the nullable Any of the same built-ins.
        if (projection.getProjectionKind() == Variance.OUT_VARIANCE) {
            supertype = projection.getType();
        } else {
            supertype = projection.getType().getConstructor().getBuiltIns().getNullableAnyType();
        }
        singletonList = Collections.singletonList(supertype);
        return singletonList;
    }

    @Override
    public String toString() {
        return "CapturedTypeConstructor(" + this.projection + ')';
    }
}
