/*
 * Holds a key type spec and resolves it to the builtin class-reference type with one type
 * argument. A spec is either ArrayOf, a class literal with an array dimension count, or Direct, a
 * ready TypeRef. unwrap turns the spec into that argument by looking up the class and wrapping it
 * in array types. Factory.of goes the other way, turning a TypeRef into a holder by stripping
 * array layers.
 */
package o;

import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;

public final class ParameterizedKeyType extends ValueHolder<ParameterizedKeyType.Spec> {
    public static final Factory FACTORY = new Factory();

    public static abstract class Spec {
        private Spec() {
        }

        public Spec(byte b) {
            this();
        }

        public static final class ArrayOf extends Spec {
            public final ClassLiteral element;

            public ArrayOf(ClassLiteral classLiteral) {
                super((byte) 0);
                this.element = classLiteral;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ArrayOf)) {
                    return false;
                }
                ClassLiteral classLiteral = this.element;
                ClassLiteral otherLiteral = ((ArrayOf) obj).element;
                // Null elements compare equal to each other.
                return classLiteral != null ? classLiteral.equals(otherLiteral) : otherLiteral == null;
            }

            @Override
            public final int hashCode() {
                return this.element.hashCode();
            }

            @Override
            public final String toString() {
                return "NormalClass(value=" + this.element + ')';
            }
        }

        public static final class Direct extends Spec {
            public final TypeRef value;

            public Direct(TypeRef typeRef) {
                super((byte) 0);
                this.value = typeRef;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Direct)) {
                    return false;
                }
                TypeRef typeRef = this.value;
                TypeRef otherType = ((Direct) obj).value;
                return typeRef != null ? typeRef.equals(otherType) : otherType == null;
            }

            @Override
            public final int hashCode() {
                return this.value.hashCode();
            }

            @Override
            public final String toString() {
                return "LocalClass(type=" + this.value + ')';
            }
        }
    }

    public ParameterizedKeyType(ClassLiteral classLiteral) {
        this((Spec) new Spec.ArrayOf(classLiteral));
    }

    public ParameterizedKeyType(Spec spec) {
        super(spec);
    }

    public ParameterizedKeyType(Callables callables, int i) {
        // Builds the class literal from a class id and dimension count, then wraps it in ArrayOf.
        this(new ClassLiteral(callables, i));
    }

    @Override
    public final TypeRef resolveType(PairedStats pairedStats) {
        TypeFactory typeFactory = TypeFactory.INSTANCE;
        AnnotationSet.Companion companion = AnnotationSet.Companion;
        AnnotationSet annotations = AnnotationSet.Companion.empty();
        Builtins builtins = pairedStats.getBuiltins();
        QualifiedName qualifiedName = KnownNames.Names.CLASS_REFERENCE.toQualifiedName();
        // Missing names or classes are reported by codes 11, 12 and 20, but execution continues
        // with the null value.
        if (qualifiedName == null) {
            Builtins.reportNull(11);
        }
        ClassSymbol classSymbol = Descriptors.findClass(builtins.module, qualifiedName, ImmutableLongArray.FROM_BUILTINS);
        if (classSymbol == null) {
            Builtins.reportNull(12);
        }
        if (classSymbol == null) {
            Builtins.reportNull(20);
        }
        // The result has empty annotations and a single argument: unwrap's type inside a KeyWrap.
        return (TypeRef) TypeFactory.simpleType(annotations, classSymbol, Collections.singletonList(new KeyWrap(unwrap(pairedStats))));
    }

    private TypeRef unwrap(PairedStats pairedStats) {
        TypeRef typeRef;
        Spec spec = (Spec) getValue();
        if (spec instanceof Spec.Direct) {
            // A Direct spec supplies its type without lookup.
            return ((Spec.Direct) getValue()).value;
        }
        if (spec instanceof Spec.ArrayOf) {
            ClassLiteral classLiteral = ((Spec.ArrayOf) getValue()).element;
            Callables callables = classLiteral.classId;
            int i = classLiteral.arrayDimensions;
            Classifier classifier = ClassLookup.find(pairedStats, callables);
            // Only class symbols resolve; any other classifier is handled as not found.
            if (!(classifier instanceof ClassSymbol)) {
                classifier = null;
            }
            ClassSymbol classSymbol = (ClassSymbol) classifier;
            if (classSymbol == null) {
                // Lookup failure gives an error type naming the class id and dimension count
                // rather than throwing.
                return (TypeRef) ErrorTypes.create("Unresolved type: " + callables + " (arrayDimensions=" + i + ')');
            }
            // Starts from the normalized default type of the class.
            typeRef = PrivateKeyManagerImpl.normalize((TypeRef) classSymbol.defaultType());
            // Wrap the element type once per array dimension
            for (int i2 = 0; i2 < i; i2++) {
                // For example, arrayDimensions 2 turns T into arrayTypeOf(arrayTypeOf(T)), both
                // invariant.
                typeRef = pairedStats.getBuiltins().arrayTypeOf(Variance.INVARIANT, (TypeRef) typeRef);
            }
        } else {
            // Any other Spec subclass is rejected.
            throw new NoWhenBranchMatchedException();
        }
        return typeRef;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        /**
         * Returns null for error types and for classifiers that are neither classes nor type
         * parameters.
         */
        public static ValueHolder<?> of(TypeRef typeRef) {
            if (!Descriptors.isErrorType(typeRef)) {
                TypeRef current = typeRef;
                int i = 0;
                // Unwrap nested array types, counting the dimensions
                while (Builtins.isArray(current)) {
                    // Each array has exactly one type argument, which single takes. For
                    // Array<Array<String>>, the loop ends at String with i equal to 2.
                    current = CollectionHelpers.single(current.arguments()).getType();
                    i++;
                }
                // After stripping arrays, the innermost type's declared classifier picks the spec.
                Classifier classifier = current.typeConstructor().declaredClassifier();
                if (classifier instanceof ClassSymbol) {
                    Callables callables = ClassIds.classIdOf(classifier);
                    if (callables == null) {
                        // Without a class id, the original typeRef, arrays included, is kept as a
                        // Direct spec.
                        return new ParameterizedKeyType((Spec) new Spec.Direct(typeRef));
                    }
                    return new ParameterizedKeyType(callables, i);
                } else if (classifier instanceof TypeParameterSymbol) {
                    // Type parameters map to ROOT_CLASS with zero dimensions, discarding any
                    // counted array layers.
                    return new ParameterizedKeyType(Callables.of(KnownNames.Names.ROOT_CLASS.toQualifiedName()), 0);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }
}
