/*
 * Maps a fixed set of built-in annotation names to their Java annotation names and builds
 * annotation models for them. create first handles the deprecated name, which has no entry in the
 * mapping table. For the other names it looks up the Java name, finds that annotation on the given
 * owner and hands it to createFor. createFor picks a model type by comparing the annotation's
 * class identifier with each known Java annotation in turn. The static initializer fills the
 * singleton and the mapping table once, before any call.
 */
package o;

import java.util.Map;

public final class AnnotationMapper {
    public static final AnnotationMapper INSTANCE;
    /**
     * Keys are built-in names and values are Java annotation names, four entries in all;
     * deprecated is left out because create handles it before this table is consulted.
     */
    private static final Map<QualifiedName, QualifiedName> mappings;
    /**
     * Argument-name constants are created once and handed out unchanged by the static accessors
     * below.
     */
    private static final SimpleName messageName = new SimpleName("message", false);
    private static final SimpleName allowedTargetsName = new SimpleName("allowedTargets", false);
    private static final SimpleName valueName = new SimpleName("value", false);

    static {
        AnnotationMapper instance = new AnnotationMapper();
        INSTANCE = instance;
        KeyValuePair[] pairs = new KeyValuePair[4];
        pairs[0] = new KeyValuePair<>(BuiltinNames.NAMES.target, JavaAnnotationNames.TARGET);
        pairs[1] = new KeyValuePair<>(BuiltinNames.NAMES.retention, JavaAnnotationNames.RETENTION);
        pairs[2] = new KeyValuePair<>(BuiltinNames.NAMES.repeatable, JavaAnnotationNames.REPEATABLE);
        pairs[3] = new KeyValuePair<>(BuiltinNames.NAMES.mustBeDocumented, JavaAnnotationNames.DOCUMENTED);
        mappings = MapFactory.of(pairs);
        // The reverse mapping is built but not kept.
        KeyValuePair[] reversePairs = new KeyValuePair[5];
        reversePairs[0] = new KeyValuePair<>(JavaAnnotationNames.TARGET, BuiltinNames.NAMES.target);
        reversePairs[1] = new KeyValuePair<>(JavaAnnotationNames.RETENTION, BuiltinNames.NAMES.retention);
        reversePairs[2] = new KeyValuePair<>(JavaAnnotationNames.DEPRECATED, BuiltinNames.NAMES.deprecated);
        reversePairs[3] = new KeyValuePair<>(JavaAnnotationNames.REPEATABLE, BuiltinNames.NAMES.repeatable);
        reversePairs[4] = new KeyValuePair<>(JavaAnnotationNames.DOCUMENTED, BuiltinNames.NAMES.mustBeDocumented);
        MapFactory.of(reversePairs);
    }

    private AnnotationMapper() {
    }

    public static SimpleName messageName() {
        return messageName;
    }

    public static SimpleName allowedTargetsName() {
        return allowedTargetsName;
    }

    public static SimpleName valueName() {
        return valueName;
    }

    public final AnnotationModel create(QualifiedName kotlinType, AnnotationOwner autoboxedInlineProvider, Resolution.Context autoboxingTransformer) {
        QualifiedName deprecatedName = BuiltinNames.NAMES.deprecated;
        // Null-safe equality: a null kotlinType matches only if the deprecated constant is itself
        // null.
        if (kotlinType == null ? deprecatedName == null : kotlinType.equals(deprecatedName)) {
            SourceAnnotation inlineClassAnnotation = autoboxedInlineProvider.findAnnotation(JavaAnnotationNames.DEPRECATED);
            // A model is made when the owner carries the Java deprecated annotation, or when the
            // owner is empty, in which case the model gets a null annotation. A non-empty owner
            // without it falls through to the table lookup, which has no deprecated key, so the
            // result is null.
            if (inlineClassAnnotation != null || autoboxedInlineProvider.isEmpty()) {
                return new DeprecatedAnnotationModel(inlineClassAnnotation, autoboxingTransformer);
            }
        }
        QualifiedName builtInName = mappings.get(kotlinType);
        if (builtInName != null) {
            SourceAnnotation builtInAnnotation = autoboxedInlineProvider.findAnnotation(builtInName);
            // Native retention is always off on this path; a null from createFor also ends in
            // null.
            AnnotationModel it = builtInAnnotation != null ? createFor(builtInAnnotation, autoboxingTransformer, false) : null;
            if (it != null) {
                return it;
            }
        }
        return null;
    }

    /**
     * The checks run in a fixed order, and a null class identifier fails them all. Deprecated
     * yields null here, so a deprecated model can only come from create. Unrecognised annotations
     * become a LazyAnnotationModel, the only branch that uses useNativeRetention.
     */
    public static AnnotationModel createFor(SourceAnnotation annotation, Resolution.Context autoboxingTransformer, boolean useNativeRetention) {
        ClassIdentifier annotationFqName = annotation.classIdentifier();
        ClassIdentifier target = ClassIdentifier.of(JavaAnnotationNames.TARGET);
        if (annotationFqName != null && annotationFqName.equals(target)) {
            return new TargetAnnotationModel(annotation, autoboxingTransformer);
        }
        ClassIdentifier retention = ClassIdentifier.of(JavaAnnotationNames.RETENTION);
        if (annotationFqName != null && annotationFqName.equals(retention)) {
            return new RetentionAnnotationModel(annotation, autoboxingTransformer);
        }
        ClassIdentifier repeatable = ClassIdentifier.of(JavaAnnotationNames.REPEATABLE);
        if (annotationFqName != null && annotationFqName.equals(repeatable)) {
            // Repeatable and documented share one model type that differs only in the built-in
            // name it is exposed under.
            return new MappedAnnotationModel(autoboxingTransformer, annotation, BuiltinNames.NAMES.repeatable);
        }
        ClassIdentifier documented = ClassIdentifier.of(JavaAnnotationNames.DOCUMENTED);
        if (annotationFqName != null && annotationFqName.equals(documented)) {
            return new MappedAnnotationModel(autoboxingTransformer, annotation, BuiltinNames.NAMES.mustBeDocumented);
        }
        ClassIdentifier deprecated = ClassIdentifier.of(JavaAnnotationNames.DEPRECATED);
        if (annotationFqName != null && annotationFqName.equals(deprecated)) {
            return null;
        }
        return new LazyAnnotationModel(autoboxingTransformer, annotation, useNativeRetention);
    }
}
