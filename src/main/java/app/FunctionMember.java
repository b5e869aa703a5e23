/*
 * Describes a function member that is built in two phases. The constructor stores the inputs that
 * never change and sets the compatibility mode to COMPATIBLE. initialize then supplies the
 * parameters and the declared and owner types. From those it collects the parameters, computes a
 * type in the owner class's scope, calls completeInit and stores the final mode. The getters for
 * the types, the collected parameters and the computed type throw until initialize has run.
 * substitute either returns this member or builds and initializes a copy whose types go through a
 * factory.
 */
package app;

import java.util.List;
import o.AtomicDouble;
import o.AtomicDoubleArray;
import o.AtomicLongMap;
import o.GuardedBy;
import o.KeyTypeManager$PrimitiveFactory;
import o.KeysetHandle;
import o.LinearTransformation;
import o.MediaSessionCompat$QueueItem;

public final class FunctionMember extends MemberBase implements SerializedMember {

    /**
     * Set only by initialize, from the owner scope and a type provider over this member;
     * primaryKeyset returns it.
     */
    private TypeRef computedType;
    /**
     * Result of ParameterCollector over this member, computed in initialize after the parameters
     * and both types are stored.
     */
    private List<? extends Parameter> collectedParameters;
    /**
     * COMPATIBLE from construction until initialize overwrites it as its last step; substitute
     * hands it on to the copy it builds.
     */
    private SerializedMember.CompatibilityMode compatibilityMode;
    private TypeRef ownerType;
    private TypeRef declaredType;
    private final ProtoMessage proto;
    private final AtomicDouble.ItemReceiver itemReceiver;
    private final GuardedBy guardedBy;
    private final AtomicDoubleArray doubleArray;
    private final AtomicLongMap longMap;
    private final SourceInfo source;

    @Override
    public final GuardedBy getGuardedBy() {
        return this.guardedBy;
    }

    @Override
    public final SourceInfo getSource() {
        return this.source;
    }

    public FunctionMember(ProtoMessage proto,
                   Owner owner,
                   Attributes attributes,
                   MemberName memberName,
                   Mapping mapping,
                   AtomicDouble.ItemReceiver itemReceiver,
                   AtomicLongMap longMap,
                   GuardedBy guardedBy,
                   AtomicDoubleArray doubleArray,
                   SourceInfo source) {
        super(owner, attributes, memberName, MemberOrigin.DEFAULT, mapping);
        this.proto = proto;
        this.itemReceiver = itemReceiver;
        this.longMap = longMap;
        this.guardedBy = guardedBy;
        this.doubleArray = doubleArray;
        this.source = source;
        this.compatibilityMode = SerializedMember.CompatibilityMode.COMPATIBLE;
    }

    @Override
    public final ProtoMessage getProto() {
        return this.proto;
    }

    @Override
    public final AtomicLongMap getLongMap() {
        return this.longMap;
    }

    @Override
    public final TypeRef getDeclaredType() {
        TypeRef type = this.declaredType;
        // throw null raises a NullPointerException, so this getter and the other type getters fail
        // until initialize has stored a value.
        if (type == null) throw null;
        return type;
    }

    @Override
    public final TypeRef getOwnerType() {
        TypeRef type = this.ownerType;
        if (type == null) throw null;
        return type;
    }

    @Override
    public final TypeRef primaryKeyset() {
        TypeRef primaryKeyset = this.computedType;
        if (primaryKeyset == null) throw null;
        return primaryKeyset;
    }

    @Override
    public final List<Parameter> getCollectedParameters() {
        List<? extends Parameter> parameters = this.collectedParameters;
        if (parameters == null) throw null;
        return (List<Parameter>) parameters;
    }

    @Override
    public final Receiver getReceiver() {
        return (Receiver) (this.itemReceiver);
    }

    /** The class declaration behind the owner type, or null if there is none. */
    @Override
    public final ClassDeclaration getOwnerClass() {
        boolean excluded;
        ClassDeclaration ownerClass = null;
        TypeRef type = this.ownerType;
        if (type == null) throw null;
        // When this check on the owner type is true, no declaration is looked up and the result
        // stays null.
        if (MediaSessionCompat$QueueItem.INotificationSideChannel$Stub(type)) {
            excluded = true;
        } else {
            excluded = false;
        }
        if (!excluded) {
            TypeRef owner = this.ownerType;
            if (owner == null) throw null;
            Declaration declaration = owner.getTypeInfo().getDeclaration();
            // A declaration that is not a ClassDeclaration also leaves the result null.
            if (declaration instanceof ClassDeclaration) {
                ownerClass = (ClassDeclaration) declaration;
            }
        }
        return ownerClass;
    }

    /**
     * Second phase of construction; it must run before any getter that reads the types, the
     * collected parameters or the computed type.
     */
    public final void initialize(
            List<? extends Parameter> list,
            TypeRef declaredType,
            TypeRef ownerType,
            SerializedMember.CompatibilityMode mode) {
        setParameters(list);
        // Both types are stored before the parameters are collected and the owner class is looked
        // up, since getOwnerClass throws while ownerType is null.
        this.declaredType = declaredType;
        this.ownerType = ownerType;
        this.collectedParameters = ParameterCollector.collect((LinearTransformation) this);
        ClassDeclaration ownerClass = getOwnerClass();
        // With no owner class, or an owner class whose scope is null, Scope.Empty.INSTANCE is
        // passed instead.
        Scope scope = ownerClass == null ? null : ownerClass.getScope();
        this.computedType = KeysetHandle.INotificationSideChannel$Default(
            this,
            scope == null ? Scope.Empty.INSTANCE : scope,
            new MemberBase$TypeProvider(this)
        );
        completeInit();
        // The mode is set last, so it stays COMPATIBLE through every step above.
        this.compatibilityMode = mode;
    }

    @Override
    public final MemberDescriptor substitute(KeyTypeManager$PrimitiveFactory primitiveFactory) {
        FunctionMember result;
        // An empty collection in the factory leaves nothing to replace, so the same instance is
        // returned rather than a copy.
        if (primitiveFactory.INotificationSideChannel$Default.isEmpty()) {
            result = this;
        } else {
            ProtoMessage proto = getProto();
            Owner owner = getOwner();
            Attributes attributes = getAttributes();
            MemberName memberName = getMemberName();
            Mapping mapping = getMapping();
            AtomicDouble.ItemReceiver itemReceiver = this.itemReceiver;
            AtomicLongMap longMap = getLongMap();
            GuardedBy guardedBy = getGuardedBy();
            AtomicDoubleArray doubleArray = this.doubleArray;
            // The copy gets the same constructor inputs; its types, collected parameters and
            // computed type all come from the initialize call below.
            FunctionMember copy = new FunctionMember(proto,
                owner,
                attributes,
                memberName,
                mapping,
                itemReceiver,
                longMap,
                guardedBy,
                doubleArray,
                getSource());
            // The parameters are reused as they are. Both types are mapped through the factory
            // with INVARIANT variance and then passed through setDefaultImpl, and the
            // compatibility mode carries over.
            copy.initialize(getParameters(),
                MediaSessionCompat$QueueItem.setDefaultImpl(
                    primitiveFactory.INotificationSideChannel(getDeclaredType(), Variance.INVARIANT)),
                MediaSessionCompat$QueueItem.setDefaultImpl(
                    primitiveFactory.INotificationSideChannel(getOwnerType(), Variance.INVARIANT)),
                this.compatibilityMode);
            result = copy;
        }
        return result;
    }
}
