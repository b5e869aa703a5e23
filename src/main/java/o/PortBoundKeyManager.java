/*
 * Models a flexible type that carries a Port and always renders as "dynamic". It hands the
 * flexible-type base the default type of the built-in class named Nothing and the built-ins'
 * nullable Any type, and getDelegate answers with the upper bound. It reports itself as never
 * nullable, and refinement and nullability changes return the same instance; only replacePort
 * builds a new one, from the built-ins reached through the lower bound's constructor.
 */
package o;

public final class PortBoundKeyManager extends FlexibleTypeBase implements DynamicTypeTag {
    private final Port port;

    public PortBoundKeyManager(BuiltInTypes resource, Port port) {
        super(checkedUrl(resource), resource.nullableAnyType());
        this.port = port;
    }

    private static SimpleTypeBase checkedUrl(BuiltInTypes resource) {
        SimpleTypeBase t = resource.classByName("Nothing").defaultType();
        // A null lookup result is reported through BuiltInTypes.reportNull, and the null is still
        // returned to the caller.
        if (t == null) {
            BuiltInTypes.reportNull(47);
        }
        return t;
    }

    @Override
    public final Port getPort() {
        return port;
    }

    @Override
    public final SimpleTypeBase getDelegate() {
        return upperBound;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final String render(TypeRenderer futures, RenderOptions service) {
        return "dynamic";
    }

    @Override
    public final UnwrappedTypeBase refineUnwrapped(TypeRefiner keyset) {
        // Refinement changes nothing for this type, so the instance itself is the result.
        return (UnwrappedTypeBase) this;
    }

    @Override
    public final TypeBase refine(TypeRefiner keyset) {
        return (TypeBase) this;
    }

    @Override
    public final UnwrappedTypeBase withNullability(boolean atomic) {
        return (UnwrappedTypeBase) this;
    }

    @Override
    public final UnwrappedTypeBase replacePort(Port port) {
        return (UnwrappedTypeBase) new PortBoundKeyManager(((TypeBase) lowerBound).getConstructor().getBuiltIns(), port);
    }
}
