/*
 * Supplies one synthetic class symbol: an abstract interface named by the short name of
 * BuiltInNames.NAMES.cloneable, placed in BuiltInNames.BASE_PACKAGE, with the built-in Any as its
 * single supertype. The constructor stores the stats and a mapper, then registers an AddressLoader
 * with the LazyValueFactory. When invoked, the loader maps the stats to the owning declaration and
 * builds and initializes the symbol with a CloneableScope. shouldCreateClass, createClass and
 * getAllClasses answer only for that name, package or callables value, and they read the symbol
 * through the lazy value.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class SafeLazyHolder implements ClassFactory {

    public static final Marker MARKER = new Marker((byte) 0);

    private static ReflectProperty<Object>[] DESCRIPTORS = {(ReflectProperty) HashingOutputStream.propertyReference(
            (ReflectProperty1) new ReflectProperty1Impl((DeclarationContainer) HashingOutputStream.classReference(SafeLazyHolder.class),
                    "cloneable",
                    "getCloneable()Lorg/jetbrains/kotlin/descriptors/impl/ClassDescriptorImpl;"))};

    private static final QualifiedName REFERENCE = BuiltInNames.BASE_PACKAGE;

    private static final SimpleName LOCK = BuiltInNames.NAMES.cloneable.shortName();
    private static final Callables CALLABLES = Callables.topLevel(BuiltInNames.NAMES.cloneable.toQualifiedName());
    private final BinaryKeysetWriter lazyAddress;
    private final PairedStats stats;
    /**
     * Turns the stats into the declaration that owns the synthetic class; FirstMatchingMapper is
     * used by default.
     */
    private final Callback1<PairedStats, ContainingDeclaration> mapper;
    public static final class Marker {

        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public SafeLazyHolder(LazyValueFactory from, PairedStats stats) {
        this(from, stats, (Callback1) FirstMatchingMapper.INSTANCE);
    }

    private SafeLazyHolder(LazyValueFactory from, PairedStats stats,
                           Callback1<? super PairedStats, ? extends ContainingDeclaration> callback1) {
        this.stats = stats;
        this.mapper = (Callback1<PairedStats, ContainingDeclaration>) callback1;
        // Holds its owner and factory explicitly and reads mapper and stats through the static
        // accessors at invoke time. Both fields are assigned above, before the loader is created.
        final class AddressLoader extends LambdaBase implements Callback0 {
            private SafeLazyHolder holder;
            private LazyValueFactory source;

            AddressLoader(SafeLazyHolder integer, LazyValueFactory from1) {
                super(0);
                holder = integer;
                source = from1;
            }

            @Override
            public final Object invoke() {
                ContainingDeclaration defaultProvider = (ContainingDeclaration)
                getMapper(holder).invoke(getStats(holder));
                SimpleName name = getLock();
                LinearTransformation$LinearTransformationBuilder modality = LinearTransformation$LinearTransformationBuilder.ABSTRACT;
                ClassCategory category = ClassCategory.INTERFACE;
                TypeRef anyType = getStats(holder).getBuiltIns().getClassByName("Any").getDefaultType();
                // A null default type for Any is passed to NullReports before it is placed in the
                // supertype list.
                if (anyType == null) {
                    NullReports.reportNull(49);
                }
                Collection supertypes = (Collection) Collections.singletonList(anyType);
                SourceRef sourceElement = SourceRef.NONE;
                ClassSymbolImpl address = new ClassSymbolImpl(defaultProvider,
                        name,
                        modality,
                        category,
                        supertypes,
                        sourceElement,
                        source
                );
                // Initialization has to follow construction because the CloneableScope needs the
                // finished symbol.
                address.initialize((Scope) new CloneableScope(source, (ClassSymbol) address),
                        (Set) EmptyCollections.SET, null);
                return address;
            }
        }

        this.lazyAddress = from.createLazyValue((Callback0) new AddressLoader(this, from));
    }

    public static final Callback1 getMapper(SafeLazyHolder integer) {
        return integer.mapper;
    }

    public static final SimpleName getLock() {
        return LOCK;
    }

    public static final PairedStats getStats(SafeLazyHolder integer) {
        return integer.stats;
    }

    public static final QualifiedName getReference() {
        return REFERENCE;
    }

    public static final Callables getCallables() {
        return CALLABLES;
    }

    @Override
    public final boolean shouldCreateClass(QualifiedName reference, SimpleName lock) {
        // Null-safe equality on both arguments. It is true only for LOCK in REFERENCE: for
        // example, (REFERENCE, LOCK) gives true, while any other name in REFERENCE gives false.
        return (lock == null ? LOCK == null : lock.equals(LOCK))
                && (reference == null ? REFERENCE == null : reference.equals(REFERENCE));
    }

    @Override
    public final ClassSymbol createClass(Callables callables) {
        // Any callables other than CALLABLES yields null, and in that case the lazy value is never
        // invoked.
        return (callables == null ? CALLABLES == null : callables.equals(CALLABLES))
                ? (ClassSymbol) (ClassSymbolImpl) lazyAddress.invoke() : null;
    }

    @Override
    public final Collection<ClassSymbol> getAllClasses(QualifiedName reference) {
        // REFERENCE yields a one-element set holding the synthetic class; any other package yields
        // the shared empty set.
        return (reference == null ? REFERENCE == null : reference.equals(REFERENCE)) ?
        (Collection) Collections.singleton((ClassSymbolImpl) lazyAddress.invoke()) :
        (Collection) (Set) EmptyCollections.SET;
    }
}
