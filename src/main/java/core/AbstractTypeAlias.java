/*
 * Models a type alias declaration. It stores the declared type parameters and a type mapping,
 * builds in its constructor a type constructor that answers for the alias, and turns the expanded
 * class's constructors into alias constructors. The class descriptor and the default type both
 * return the original declaration, while the platform and external flags are fixed to false and
 * modality to FINAL. Subclasses supply the storage context and the parameter list that the type
 * constructor reports. setDeclaredTypeParameters must run before getDeclaredTypeParameters or
 * getConstructorDeclarations is called, since both read that field.
 */
package core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractTypeAlias extends DeclarationBase implements TypeAlias {
    /**
     * Set only through setDeclaredTypeParameters and null until then; getDeclaredTypeParameters
     * throws in that state.
     */
    private List<? extends TypeParameter> declaredTypeParameters;
    private final TypeMapping typeMapping;
    private final TypeConstructorModel typeConstructor;

    @Override
    public final Classifier getClassDescriptor() {
        // Both casts act on the same original declaration, so this method and getDefaultType
        // return the same object.
        return (Classifier) (TypeAlias) super.getOriginalDeclaration();
    }

    @Override
    public final Declaration getDefaultType() {
        return (Declaration) (TypeAlias) super.getOriginalDeclaration();
    }

    @Override
    public final boolean isPlatformImplementation() {
        return false;
    }

    /**
     * The type constructor calls this on each getParameters call rather than keeping a copy of the
     * list.
     */
    protected abstract List<TypeParameter> getTypeConstructorParameters();

    protected abstract StorageContext getStorage();

    @Override
    public final boolean isPlatformDeclaration() {
        return false;
    }

    @Override
    public final boolean isExternallyDefined() {
        return false;
    }

    public AbstractTypeAlias(Declaration container, Annotations annotations, DeclarationName locks, SourceElement source, TypeMapping mappingVar) {
        super(container, annotations, locks, source);
        this.typeMapping = mappingVar;
        // Captured so that the anonymous type constructor can refer back to this alias from inside
        // its methods.
        final AbstractTypeAlias alias = this;
        this.typeConstructor = new TypeConstructorModel() {
            @Override
            public final Classifier getDeclaration() {
                return (Classifier) alias;
            }

            @Override
            public final List<TypeParameter> getParameters() {
                return alias.getTypeConstructorParameters();
            }

            @Override
            public final TypeConstructorModel refine(TypeRefiner refiner) {
                // Refinement is ignored: the same constructor object comes back for any refiner.
                return (TypeConstructorModel) this;
            }

            @Override
            public final Collection<TypeModel> getSupertypes() {
                // Supertypes are not stored; each call delegates to the constructor of the alias's
                // underlying type.
                return ((TypeAlias) alias).getUnderlyingType().getConstructor().getSupertypes();
            }

            @Override
            public final TypeRegistry getRegistry() {
                return TypeRegistries.forDeclaration((Declaration) alias);
            }

            @Override
            public final boolean isStable() {
                return true;
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder("[typealias ");
                // Produces text such as [typealias Foo] for an alias named Foo.
                String str = ((TypeAlias) alias).getLock().text;
                if (str == null) {
                    DeclarationName.reportNull(1);
                }
                sb.append(str);
                sb.append(']');
                return sb.toString();
            }
        };
    }

    public final void setDeclaredTypeParameters(List<? extends TypeParameter> list) {
        this.declaredTypeParameters = list;
    }

    @Override
    public final <R, D> R accept(DeclarationVisitor<R, D> visitor, D data) {
        return visitor.visitTypeAlias((TypeAlias) this, data);
    }

    @Override
    public final boolean usesOuterTypeParameters() {
        // Reports whether the underlying type involves a type parameter owned by some other
        // declaration, such as one from an enclosing class, by passing ParentCheck to
        // TypeChecks.contains.
        return TypeChecks.contains((TypeModel) getUnderlyingType(), (UnaryFunction) new ParentCheck(this));
    }

    // Matches a type parameter that is owned by a declaration other than this alias.
    static final class ParentCheck extends LambdaBase implements UnaryFunction {
        private AbstractTypeAlias owner;

        @Override
        public final Object invoke(Object arg) {
            TypeModel type = (UnwrappedTypeModel) arg;
            // Placeholder types are skipped and yield false.
            boolean z = false;
            if (!SharedHelpers.isPlaceholderType(type)) {
                AbstractTypeAlias alias = this.owner;
                Classifier classifier = type.getConstructor().getDeclaration();
                if (classifier instanceof TypeParameter) {
                    Declaration parameterOwner = ((TypeParameter) classifier).getOwner();
                    // Null-safe comparison: a parameter with no owner counts as foreign whenever
                    // this alias is set, and a parameter owned by this alias never matches.
                    if (parameterOwner == null ? alias != null : !parameterOwner.equals(alias)) {
                        z = true;
                    }
                }
            }
            return Boolean.valueOf(z);
        }

        ParentCheck(AbstractTypeAlias alias) {
            super(1);
            this.owner = alias;
        }
    }

    public final Collection<ConstructorDeclaration> getConstructorDeclarations() {
        ClassModel expandedClass = getExpandedClass();
        // With no expanded class there are no constructors to copy, so the shared EMPTY_LIST
        // constant is returned.
        if (expandedClass == null) {
            return (Collection) (List) EmptyCollections.EMPTY_LIST;
        }
        Iterable<ConstructorModel> constructors = (Iterable) expandedClass.getConstructors();
        Collection collection = new ArrayList<>();
        for (ConstructorModel constructor : constructors) {
            AliasConstructor.Companion companion = AliasConstructor.Companion;
            StorageContext storage = getStorage();
            TypeAlias alias = (TypeAlias) this;
            ClassModel aliasClass = alias.getExpandedClass();
            ReceiverParameter receiver = null;
            Object result = null;
            TypeSubstitutor substitutor;
            // The substitutor maps the expanded class's parameters onto the alias's expanded type;
            // with no expanded class it stays null and this constructor is dropped.
            if (aliasClass == null) {
                substitutor = null;
            } else {
                substitutor = TypeSubstitutor.create((TypeModel) alias.getExpandedType());
            }
            if (substitutor != null) {
                // Each step below can give null, and then result stays null, so this constructor
                // is left out of the collection rather than added half built.
                ConstructorModel substituted = constructor.substitute(substitutor);
                if (substituted != null) {
                    Annotations annotations = constructor.getAnnotations();
                    CallableMember.Kind kind = constructor.getKind();
                    SourceElement source = alias.getSource();
                    FunctionModel function = new AliasConstructor(storage, alias, substituted, null, annotations, kind, source, (byte) 0);
                    List<ValueParameter> parameters = FunctionModel.substituteValueParameters((FunctionDeclaration) function, constructor.getValueParameters(), substitutor);
                    if (parameters != null) {
                        SimpleTypeModel returnType = SharedHelpers.toSimpleType((TypeModel) substituted.getDeclaringClass().getUnderlyingType());
                        SimpleTypeModel aliasType = alias.getSimpleType();
                        // The return type is the class's own type tagged with the alias type, so
                        // callers see the alias; a placeholder type is kept as it is.
                        if (!SharedHelpers.isPlaceholderType((TypeModel) returnType)) {
                            returnType = (SimpleTypeModel) new AliasedTypeModel(returnType, aliasType);
                        }
                        ReceiverParameter originalReceiver = constructor.getReceiverParameter();
                        if (originalReceiver != null) {
                            CallableDeclaration callable = (CallableDeclaration) function;
                            // A receiver, when the original constructor has one, is substituted
                            // with invariant variance and given empty annotations.
                            TypeModel receiverType = substitutor.substitute(originalReceiver.getType(), Variance.INVARIANT);
                            Annotations.Companion annotationsCompanion = Annotations.Companion;
                            receiver = ReceiverParameters.create(callable, receiverType, annotationsCompanion.getEmpty());
                            result = receiver;
                        }
                        // Type parameters come from the alias, which is why
                        // setDeclaredTypeParameters must have run first; modality is FINAL and the
                        // mapping is the alias's own.
                        function.initialize(receiver, null, alias.getDeclaredTypeParameters(), parameters, (TypeModel) returnType,
                                Modality.FINAL, alias.getTypeMapping());
                        result = (ConstructorDeclaration) function;
                    }
                }
            }
            if (result != null) {
                collection.add(result);
            }
        }
        return (Collection) (List) collection;
    }

    @Override
    public final List<TypeParameter> getDeclaredTypeParameters() {
        List<? extends TypeParameter> parameters = this.declaredTypeParameters;
        if (parameters == null) {
            // Throws a NullPointerException when setDeclaredTypeParameters has not been called
            // yet.
            throw null;
        }
        return (List<TypeParameter>) parameters;
    }

    @Override
    public final Modality getModality() {
        return Modality.FINAL;
    }

    @Override
    public final TypeMapping getTypeMapping() {
        return this.typeMapping;
    }

    @Override
    public final TypeConstructorModel getTypeConstructor() {
        return (TypeConstructorModel) this.typeConstructor;
    }

    /**
     * Gives typealias followed by the name, for example typealias Foo; String.valueOf turns a null
     * name into the text null.
     */
    public String toString() {
        String str = getLock().text;
        if (str == null) {
            DeclarationName.reportNull(1);
        }
        return "typealias ".concat(String.valueOf(str));
    }
}
