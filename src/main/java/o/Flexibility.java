/*
 * Adjusts types and nullability according to a flexibility mode. Each adjust method returns a
 * Result that pairs the chosen value with the shared FlagHolder recording which rule fired, or
 * with null when the input passes through unchanged. combine merges annotation sets into one, and
 * hasBinderKey asks the registry whether a value carries the binder key.
 */
package o;

import java.util.List;

public final class Flexibility {
    private static final FlagHolder binderSet = new FlagHolder(Keys.binder);
    private static final FlagHolder defaultImplSet = new FlagHolder(Keys.defaultImpl);

    public static final AnnotationSet combine(List<? extends AnnotationSet> combine) {
        int size = combine.size();
        // An empty list throws. A single element is returned as it is, and two or more are wrapped
        // in a Composite built from Iterables.toList.
        if (size != 0) {
            return size != 1 ? new Composite(Iterables.toList(combine)) : (AnnotationSet) Iterables.single((List) combine);
        }
        throw new IllegalStateException("At least one Annotations object expected".toString());
    }

    public static final Result<TypeUse, AnnotationSet> adjustMutability(TypeUse arrayDimensionType, Annotations annotations, Mode mode) {
        boolean flexible;
        // Only INFLEXIBLE disables adjustment; every other mode allows it.
        if (mode != Mode.INFLEXIBLE) {
            flexible = true;
        } else {
            flexible = false;
        }
        if (!flexible) {
            return new Result<>(arrayDimensionType, null);
        }
        // Only a FlexibleType has lower and upper bounds to choose between, so any other type is
        // returned unchanged.
        if (!(arrayDimensionType instanceof FlexibleType)) {
            return new Result<>(arrayDimensionType, null);
        }
        FlexibleTypes flexibleTypes = FlexibleTypes.instance;
        // READ_ONLY picks the lower bound only in FLEXIBLE_LOWER mode, and MUTABLE picks the upper
        // bound only in FLEXIBLE_UPPER mode. Any other pairing, or a bound the type lacks, falls
        // through to the unchanged type with a null marker.
        if (annotations.mutability == Mutability.READ_ONLY) {
            if (mode == Mode.FLEXIBLE_LOWER) {
                FlexibleType flexibleType = (FlexibleType) arrayDimensionType;
                if (flexibleTypes.hasLower(flexibleType)) {
                    return new Result<>(flexibleTypes.lowerBound(flexibleType), defaultImplSet);
                }
            }
        } else if (annotations.mutability == Mutability.MUTABLE && mode == Mode.FLEXIBLE_UPPER) {
            FlexibleType flexibleType = (FlexibleType) arrayDimensionType;
            if (flexibleTypes.hasUpper(flexibleType)) {
                return new Result<>(flexibleTypes.upperBound(flexibleType), defaultImplSet);
            }
        }
        return new Result<>(arrayDimensionType, null);
    }

    public static final Result<Boolean, AnnotationSet> adjustNullability(Wrapped nullability, Annotations annotations, Mode mode) {
        boolean flexible;
        if (mode != Mode.INFLEXIBLE) {
            flexible = true;
        } else {
            flexible = false;
        }
        if (!flexible) {
            return new Result<>(nullability.isNullable(), null);
        }
        // An explicit NULLABLE or NOT_NULL annotation overrides the wrapped value and is tagged
        // with binderSet. Without one, the wrapped isNullable result is kept untagged.
        if (annotations.nullability == Nullability.NULLABLE) {
            return new Result<>(Boolean.TRUE, binderSet);
        }
        if (annotations.nullability == Nullability.NOT_NULL) {
            return new Result<>(Boolean.FALSE, binderSet);
        }
        return new Result<>(nullability.isNullable(), null);
    }

    public static final boolean hasBinderKey(Wrapped wrapped) {
        // Both casts assume Registry.instance is a Verifier and wrapped is a Primary; any other
        // type throws ClassCastException.
        return ((Verifier) Registry.instance).verify((Primary) wrapped, Keys.binder);
    }
}
