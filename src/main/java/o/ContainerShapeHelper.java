/*
 * Does two separate jobs. Static methods approximate types that contain captured type constructors
 * by a pair of lower and upper bounds. approximateType recurses through flexible types, captured
 * constructors and type arguments; argumentFor and approximateArgument turn each argument into in
 * and out bounds; and replaceTypeArguments rebuilds projections from those bounds.
 * approximateProjection is the entry point for a single projection. Separately, an instance keeps
 * mutable shape state: updateShape picks or interpolates a shape for the current progress and
 * refreshes currentShape and the three paths, which callers read afterwards.
 */
package o;

import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.android.material.transition.platform.MaterialContainerTransform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ContainerShapeHelper {
    /**
     * Written by every updateShape call and holds the start, end or interpolated shape chosen for
     * the latest progress.
     */
    public ShapeAppearanceModel currentShape;
    private final ShapeAppearancePathProvider pathProvider = ShapeAppearancePathProvider.getInstance();
    /**
     * After updateShape this holds the union of startPath and endPath. All three paths are reused
     * and overwritten on each call, not reallocated.
     */
    public final Path combinedPath = new Path();
    public final Path startPath = new Path();
    public final Path endPath = new Path();

    /**
     * Combines the parameter's declared variance with the projection and returns the argument as
     * an in type and an out type. Invariant gives T for both, contravariant gives T and nullable
     * Any, and covariant gives Nothing and T. For example, a covariant projection of String gives
     * in Nothing and out String. A missing Nothing default type is reported through
     * TypeChecks.reportNull.
     */
    private static final CapturedTypeSupport.ArgumentProjection argumentFor(ProjectionModel projection, TypeParameterModel typeParameter) {
        CapturedTypeSupport.ArgumentProjection argument;
        VarianceKind combinedVariance = ProjectionSubstitutor.combine(typeParameter.getVariance(), projection);
        switch (combinedVariance) {
            case INVARIANT:
                argument = new CapturedTypeSupport.ArgumentProjection(typeParameter, projection.getType(), projection.getType());
                break;
            case IN_VARIANCE:
                TypeModel inType = projection.getType();
                SimpleTypeModel nullableAnyType = BuiltInsLookup.of((DeclarationModel) typeParameter).getNullableAnyType();
                argument = new CapturedTypeSupport.ArgumentProjection(typeParameter, inType, (TypeModel) nullableAnyType);
                break;
            case OUT_VARIANCE:
                SimpleTypeModel nothingType = BuiltInsLookup.of((DeclarationModel) typeParameter).getClassByName("Nothing").getDefaultType();
                if (nothingType == null) {
                    TypeChecks.reportNull(47);
                }
                argument = new CapturedTypeSupport.ArgumentProjection(typeParameter, (TypeModel) nothingType, projection.getType());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return argument;
    }

    /**
     * Returns the projection unchanged when it is null, is a star projection, or its type holds no
     * captured constructor anywhere (checked with IsProjected). Out projections take the upper
     * bound from approximateType. Other projections take the lower bound when
     * approximateContravariant is set; otherwise each captured constructor is replaced by the
     * projection it captured.
     */
    public static final ProjectionModel approximateProjection(ProjectionModel projection, boolean approximateContravariant) {
        if (projection == null) {
            return null;
        }
        if (projection.isStarProjection()) {
            return projection;
        }
        TypeModel type = projection.getType();
        if (!TypeModelUtils.contains(type, ContainerShapeHelper$IsProjected.INSTANCE)) {
            return projection;
        }
        VarianceKind projectionKind = projection.getProjectionKind();
        if (projectionKind == VarianceKind.OUT_VARIANCE) {
            return (ProjectionModel) new ProjectionModelImpl(projectionKind, approximateType(type).upper);
        } else if (approximateContravariant) {
            return (ProjectionModel) new ProjectionModelImpl(projectionKind, approximateType(type).lower);
        } else {
            return ProjectionSubstitutor.create(new ContainerShapeHelper$Extractor()).substituteProjection(projection);
        }
    }

    /**
     * Returns lower and upper bounds for a type. A flexible type recurses into both of its ends. A
     * captured constructor maps to its projected type plus a built-in extreme. A type whose
     * argument count equals its constructor's parameter count is rebuilt argument by argument. Any
     * other type, including one without arguments, is its own lower and upper bound.
     */
    public static final TypeBounds<TypeModel> approximateType(TypeModel type) {
        if (type.unwrap() instanceof FlexibleTypeModel) {
            TypeBounds<TypeModel> lowerBounds = approximateType((TypeModel) FlexibleTypeSupport.lowerIfFlexible(type));
            TypeBounds<TypeModel> upperBounds = approximateType((TypeModel) FlexibleTypeSupport.upperIfFlexible(type));
            TypeModelFactory factory = TypeModelFactory.INSTANCE;
            // The lower result joins the lower bounds found for both flexible ends, and the upper
            // result below joins their upper bounds, each keeping any enhancement the type
            // carried.
            UnwrappedTypeModel lowerFlexible = TypeModelFactory.flexibleType(FlexibleTypeSupport.lowerIfFlexible(lowerBounds.lower), FlexibleTypeSupport.upperIfFlexible(upperBounds.lower));
            EnhancedTypeModel enhancedType = type instanceof EnhancedTypeModel ? (EnhancedTypeModel) type : null;
            UnwrappedTypeModel lowerResult = FlexibleTypeSupport.wrapEnhancement(lowerFlexible, enhancedType != null ? enhancedType.getEnhancement() : null);
            TypeModelFactory factory2 = TypeModelFactory.INSTANCE;
            UnwrappedTypeModel upperFlexible = TypeModelFactory.flexibleType(FlexibleTypeSupport.lowerIfFlexible(lowerBounds.upper), FlexibleTypeSupport.upperIfFlexible(upperBounds.upper));
            EnhancedTypeModel enhancedType2 = type instanceof EnhancedTypeModel ? (EnhancedTypeModel) type : null;
            return new TypeBounds<>(lowerResult, FlexibleTypeSupport.wrapEnhancement(upperFlexible, enhancedType2 != null ? enhancedType2.getEnhancement() : null));
        }
        TypeConstructorModel constructor = type.getConstructor();
        if (type.getConstructor() instanceof CapturedConstructorModel) {
            ProjectionModel capturedProjection = ((CapturedConstructorModel) constructor).getProjection();
            // The captured type keeps the nullability mark of the type being approximated. So a
            // nullable capture of in String gives String? as the lower bound and nullable Any as
            // the upper bound.
            TypeModel substituted = TypeModelUtils.withNullability(capturedProjection.getType(), type.isMarkedNullable());
            VarianceKind projectionKind = capturedProjection.getProjectionKind();
            switch (projectionKind) {
                case IN_VARIANCE:
                    SimpleTypeModel nullableAnyType = type.getConstructor().getBuiltIns().getNullableAnyType();
                    return new TypeBounds<>(substituted, (TypeModel) nullableAnyType);
                case OUT_VARIANCE:
                    SimpleTypeModel nothingType = type.getConstructor().getBuiltIns().getClassByName("Nothing").getDefaultType();
                    if (nothingType == null) {
                        TypeChecks.reportNull(47);
                    }
                    // For an out projection the lower bound is Nothing, made nullable when the
                    // approximated type is marked nullable, and the upper bound is the captured
                    // type.
                    return new TypeBounds<>(TypeModelUtils.withNullability((TypeModel) nothingType, type.isMarkedNullable()), substituted);
                default:
                    throw new AssertionError("Only nontrivial projections should have been captured, not: " + capturedProjection);
            }
        } else if (!type.getArguments().isEmpty() && type.getArguments().size() == constructor.getParameters().size()) {
            ArrayList lowerArguments = new ArrayList();
            ArrayList upperArguments = new ArrayList();
            for (Object item : IterableUtils.zip((Iterable) type.getArguments(), (Iterable) constructor.getParameters())) {
                ValuePair pair = (ValuePair) item;
                CapturedTypeSupport.ArgumentProjection argument = argumentFor((ProjectionModel) pair.first, (TypeParameterModel) pair.second);
                // Star arguments go into both lists exactly as argumentFor built them. Every other
                // argument is split by approximateArgument into a lower and an upper argument.
                if (((ProjectionModel) pair.first).isStarProjection()) {
                    lowerArguments.add(argument);
                    upperArguments.add(argument);
                } else {
                    TypeBounds<CapturedTypeSupport.ArgumentProjection> argumentBounds = approximateArgument(argument);
                    CapturedTypeSupport.ArgumentProjection lowerArgument = argumentBounds.lower;
                    CapturedTypeSupport.ArgumentProjection upperArgument = argumentBounds.upper;
                    lowerArguments.add(lowerArgument);
                    upperArguments.add(upperArgument);
                }
            }
            Iterable iterable = lowerArguments;
            // True when some lower-bound argument's in type is not a subtype of its out type
            boolean hasInconsistentArgument = true;
            // The loop stops at the first failing lower argument and leaves the flag true. A full
            // pass, or an empty list, sets it false.
            if (!((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        hasInconsistentArgument = false;
                        break;
                    }
                    CapturedTypeSupport.ArgumentProjection candidate = (CapturedTypeSupport.ArgumentProjection) it.next();
                    if (!SubtypeChecker.DEFAULT.isSubtypeOf(candidate.inType, candidate.outType)) {
                        break;
                    }
                }
            } else {
                hasInconsistentArgument = false;
            }
            TypeModel lowerType;
            // When the flag is set the lower bound is Nothing instead of a rebuilt type. The upper
            // bound is rebuilt from upperArguments in both cases.
            if (hasInconsistentArgument) {
                SimpleTypeModel nothingType = type.getConstructor().getBuiltIns().getClassByName("Nothing").getDefaultType();
                if (nothingType == null) {
                    TypeChecks.reportNull(47);
                }
                lowerType = (TypeModel) nothingType;
            } else {
                lowerType = replaceTypeArguments(type, lowerArguments);
            }
            TypeModel upperType = replaceTypeArguments(type, upperArguments);
            return new TypeBounds<>(lowerType, upperType);
        } else {
            return new TypeBounds<>(type, type);
        }
    }

    /**
     * Rebuilds the type with one projection per argument, in order. An argument is made an
     * invariant projection of its in type when its in and out types are equal or its parameter is
     * contravariant. Otherwise, a Nothing in type gives an out projection of the out type. Failing
     * that, a nullable Any out type gives an in projection of the in type, and any other argument
     * gives an out projection of the out type. An explicit variance equal to the parameter's
     * declared one is dropped to invariant. For example, on an invariant parameter, in Nothing
     * with out String gives out String.
     */
    private static final TypeModel replaceTypeArguments(TypeModel type, List<CapturedTypeSupport.ArgumentProjection> arguments) {
        type.getArguments().size();
        arguments.size();
        Iterable<CapturedTypeSupport.ArgumentProjection> iterable = arguments;
        ArrayList arrayList = new ArrayList(((Collection) iterable).size());
        for (CapturedTypeSupport.ArgumentProjection argument : iterable) {
            // Consistency check whose result is not used
            SubtypeChecker.DEFAULT.isSubtypeOf(argument.inType, argument.outType);
            if ((argument.inType == null ? argument.outType != null : !argument.inType.equals(argument.outType))
                    && argument.typeParameter.getVariance() != VarianceKind.IN_VARIANCE) {
                if (TypeChecks.isNothing(argument.inType) && argument.typeParameter.getVariance() != VarianceKind.IN_VARIANCE) {
                    VarianceKind kind = VarianceKind.OUT_VARIANCE;
                    if (kind == argument.typeParameter.getVariance()) {
                        kind = VarianceKind.INVARIANT;
                    }
                    arrayList.add((ProjectionModel) new ProjectionModelImpl(kind, argument.outType));
                } else if (TypeChecks.isNullableAny(argument.outType)) {
                    VarianceKind kind2 = VarianceKind.IN_VARIANCE;
                    if (kind2 == argument.typeParameter.getVariance()) {
                        kind2 = VarianceKind.INVARIANT;
                    }
                    arrayList.add((ProjectionModel) new ProjectionModelImpl(kind2, argument.inType));
                } else {
                    VarianceKind kind3 = VarianceKind.OUT_VARIANCE;
                    if (kind3 == argument.typeParameter.getVariance()) {
                        kind3 = VarianceKind.INVARIANT;
                    }
                    arrayList.add((ProjectionModel) new ProjectionModelImpl(kind3, argument.outType));
                }
            } else {
                arrayList.add((ProjectionModel) new ProjectionModelImpl(argument.inType));
            }
        }
        return FlexibleTypeSupport.replaceArguments(type, arrayList, null, null, 6);
    }

    /**
     * Approximates both ends of an argument and crosses them. The lower argument pairs the in
     * type's upper bound with the out type's lower bound, which is the narrowest range. The upper
     * argument pairs the in type's lower bound with the out type's upper bound, which is the
     * widest range.
     */
    private static final TypeBounds<CapturedTypeSupport.ArgumentProjection> approximateArgument(CapturedTypeSupport.ArgumentProjection argument) {
        TypeBounds<TypeModel> inBounds = approximateType(argument.inType);
        TypeModel inLower = inBounds.lower;
        TypeModel inUpper = inBounds.upper;
        TypeBounds<TypeModel> outBounds = approximateType(argument.outType);
        TypeModel outLower = outBounds.lower;
        TypeModel outUpper = outBounds.upper;
        return new TypeBounds<>(new CapturedTypeSupport.ArgumentProjection(argument.typeParameter, inUpper, outLower), new CapturedTypeSupport.ArgumentProjection(argument.typeParameter, inLower, outUpper));
    }

    /**
     * Chooses the shape for the given progress, then recomputes the paths. Progress exactly equal
     * to the start or end threshold falls into the interpolation branch, since only values
     * strictly outside the thresholds pick a fixed shape. For example, with thresholds 0.2 and
     * 0.8, a progress of 0.2 or 0.5 is interpolated through ShapeTransitionUtils.lerp.
     */
    public final void updateShape(float progress, ShapeAppearanceModel startShape, ShapeAppearanceModel endShape, RectF bounds, RectF startBounds, RectF endBounds, MaterialContainerTransform.ProgressThresholds thresholds) {
        float start = thresholds.getStart();
        float end = thresholds.getEnd();
        // Before the start threshold the start shape is kept, after the end threshold the end shape is used
        if (!(progress < start)) {
            startShape = progress > end ? endShape : ShapeTransitionUtils.lerp(startShape, endShape, bounds, new ShapeTransitionUtils$3(bounds, endBounds, start, end, progress));
        }
        this.currentShape = startShape;
        // The startShape parameter now holds the chosen shape, so both paths trace that shape at
        // scale 1. Only the bounds differ between them, and their union covers the shape at both
        // positions.
        this.pathProvider.calculatePath(startShape, 1.0f, startBounds, this.startPath);
        this.pathProvider.calculatePath(this.currentShape, 1.0f, endBounds, this.endPath);
        // Below API 19, combinedPath keeps whatever it held before.
        if (Build.VERSION.SDK_INT >= 19) {
            this.combinedPath.op(this.startPath, this.endPath, Path.Op.UNION);
        }
    }
}
