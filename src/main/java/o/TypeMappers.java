/*
 * Converts MetadataProto enum constants into TypeVariance, DescriptorModality and DescriptorKind
 * values through stateless static switches. The two variance mappers fail on null at the switch
 * itself, while the modality and kind mappers return FINAL and CLASS for null.
 */
package o;

import kotlin.NoWhenBranchMatchedException;

public final class TypeMappers {
    public static final TypeMappers INSTANCE = new TypeMappers();

    private TypeMappers() {
    }

    /**
     * Any constant other than IN, OUT and INV falls through to NoWhenBranchMatchedException rather
     * than to a default mapping.
     */
    public static TypeVariance toVariance(MetadataProto.ProtoTypeParameter.ParameterVariance variance) {
        switch (variance) {
            case IN:
                return TypeVariance.IN_VARIANCE;
            case OUT:
                return TypeVariance.OUT_VARIANCE;
            case INV:
                return TypeVariance.INVARIANT;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static DescriptorModality toBuilder(MetadataProto.ProtoModality modality) {
        if (modality == null) {
            return DescriptorModality.FINAL;
        }
        switch (modality) {
            case OPEN:
                return DescriptorModality.OPEN;
            case SEALED:
                return DescriptorModality.SEALED;
            // The default label sits before ABSTRACT, but Java matches switch labels by value.
            // ABSTRACT therefore still maps to ABSTRACT, and only unlisted constants become FINAL.
            default:
                return DescriptorModality.FINAL;
            case ABSTRACT:
                return DescriptorModality.ABSTRACT;
        }
    }

    public static DescriptorKind toKind(MetadataProto.ProtoClass.ClassKind classKind) {
        if (classKind == null) {
            return DescriptorKind.CLASS;
        }
        DescriptorKind kind;
        switch (classKind) {
            case CLASS:
                kind = DescriptorKind.CLASS;
                break;
            case INTERFACE:
                kind = DescriptorKind.INTERFACE;
                break;
            case ENUM_CLASS:
                kind = DescriptorKind.ENUM_CLASS;
                break;
            case ENUM_ENTRY:
                kind = DescriptorKind.ENUM_ENTRY;
                break;
            case ANNOTATION_CLASS:
                kind = DescriptorKind.ANNOTATION_CLASS;
                break;
            // Both object kinds collapse to OBJECT, so a companion object cannot be told apart
            // from a plain object afterwards.
            case OBJECT:
            case COMPANION_OBJECT:
                kind = DescriptorKind.OBJECT;
                break;
            default:
                kind = DescriptorKind.CLASS;
                break;
        }
        return kind;
    }

    public static TypeVariance toVarianceStrict(MetadataProto.ProtoType.TypeArgument.ArgumentProjection projection) {
        switch (projection) {
            case IN:
                return TypeVariance.IN_VARIANCE;
            case OUT:
                return TypeVariance.OUT_VARIANCE;
            case INV:
                return TypeVariance.INVARIANT;
            // A STAR projection has no variance counterpart here, so it is rejected with an
            // IllegalArgumentException that names the value.
            case STAR:
                throw new IllegalArgumentException("Only IN, OUT and INV are supported. Actual argument: " + projection);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
