/*
 * Pairs an owner module with a member scope that is produced by applying a factory function to a
 * TypeRefiner. The constructor wraps that computation in ScopeComputation and passes it to the
 * storage's createLazyValue, keeping the result in scope. ScopeComputation reaches the factory and
 * the refiner through the static getters.
 */
package o;

public final class ModuleScope<T extends MemberScope> {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * A property reference for scopeForOwnerModule, naming its getter signature.
     */
    private static KotlinProperty<Object>[] delegatedProperties = {(KotlinProperty) ReflectionSupport.property((PropertyRef) new SimplePropertyRef((DeclarationContainer) ReflectionSupport.classOf(ModuleScope.class), "scopeForOwnerModule", "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"))};
    public final OwnerDescriptor module;
    private final UnaryFunction<TypeRefiner, T> compute;
    private final TypeRefiner keyset;
    public final LazyValue scope;

    // Builds the scope on first access by applying the factory to the refiner.
    static final class ScopeComputation<T extends MemberScope> extends ArityFunction<T> implements ValueSupplier<T> {
        private ModuleScope<T> owner;

        ScopeComputation(ModuleScope<T> moduleScope) {
            super(0);
            this.owner = moduleScope;
        }

        @Override
        public final Object invoke() {
            // Applies the stored factory to the stored refiner and returns the resulting
            // MemberScope.
            return (MemberScope) ModuleScope.getCompute(this.owner).invoke(ModuleScope.getKeyset(this.owner));
        }
    }

    private ModuleScope(OwnerDescriptor module, LazyValueFactory storage, UnaryFunction<? super TypeRefiner, ? extends T> factory, TypeRefiner refiner) {
        this.module = module;
        this.compute = (UnaryFunction<TypeRefiner, T>) (UnaryFunction) factory;
        this.keyset = refiner;
        // The shown code only hands the supplier to storage; when it runs is up to the returned
        // LazyValue.
        this.scope = storage.createLazyValue((ValueSupplier) new ScopeComputation<>(this));
    }

    /**
     * The byte argument is ignored; this constructor only makes the private one callable.
     */
    public ModuleScope(OwnerDescriptor module, LazyValueFactory storage, UnaryFunction factory, TypeRefiner refiner, byte b) {
        this(module, storage, factory, refiner);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final TypeRefiner getKeyset(ModuleScope moduleScope) {
        return moduleScope.keyset;
    }

    public static final UnaryFunction getCompute(ModuleScope moduleScope) {
        return moduleScope.compute;
    }
}
