/*
 * Member scope for one ScopeSource that adds members contributed by ScopeExtension objects to what
 * the superclass XmlEscapers finds. The constructor builds the superclass state from the factory,
 * descriptor and provider, then keeps the source and its scope key. Listing and membership checks
 * merge the superclass answer with what each extension reports for that key. The three name-set
 * overrides all return EmptyNameSet.INSTANCE. Member lookups first call
 * MediaSessionCompat$QueueItem.INotificationSideChannel with the source, and the superclass then
 * does the lookup.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class DescriptorMemberScope extends XmlEscapers {
    private final ScopeSource source;
    private final ScopeKey scopeKey;

    public DescriptorMemberScope(ScopeSource source, AtomicDouble.getInterfaceDescriptor descriptor, AtomicLongMap atomicLongMap, ScopeConfig config, ScopeDependencies dependencies, PhoneAuthOptions.Default factory, ValueProvider<? extends Collection<MemberKey>> provider) {
        super(factory.INotificationSideChannel(source, atomicLongMap, new GuardedBy(descriptor.asInterface),
                AtomicDoubleArray.INotificationSideChannel$Default.notify(descriptor.asBinder), config, dependencies),
                descriptor.notify, descriptor.cancelAll, descriptor.INotificationSideChannel$Default, provider);
        this.source = source;
        // Read once here; every extension query and each Callables built below use this key.
        this.scopeKey = source.getScopeKey();
    }

    @Override
    public final Collection cancelAll(DescriptorFilter descriptorFilter, NameFilter nameFilter) {
        Collection collection = notify(descriptorFilter, nameFilter, (ImmutableIntArray$Builder) ImmutableLongArray.WHEN_GET_ALL_DESCRIPTORS);
        Iterable<ScopeExtension> extensions = cancelAll_4.INotificationSideChannel$Default.asBinder;
        Collection collection1 = new ArrayList();
        for (ScopeExtension extension : extensions) {
            Iterable iterable = (Iterable) extension.membersOf(this.scopeKey);
            CollectionUtils.addAll(collection1, iterable);
        }
        // Superclass descriptors come first in the result, then extension members in the order the
        // extensions are iterated.
        return (Collection) CollectionUtils.concat(collection, (List) collection1);
    }

    @Override
    protected final Set<MemberKey> cancel() {
        return (Set) EmptyNameSet.INSTANCE;
    }

    @Override
    protected final Set<MemberKey> asBinder() {
        return (Set) EmptyNameSet.INSTANCE;
    }

    @Override
    protected final Set<MemberKey> setDefaultImpl() {
        return (Set) EmptyNameSet.INSTANCE;
    }

    @Override
    protected final Callables INotificationSideChannel$Default(MemberKey memberKey) {
        ScopeKey key = this.scopeKey;
        // A new Callables is created on every call, pairing this scope's key with the requested
        // member.
        Callables callables = new Callables(key, memberKey);
        return callables;
    }

    @Override
    protected final boolean cancelAll(MemberKey memberKey) {
        boolean bl = super.cancelAll(memberKey);
        // Extensions are asked only when the superclass says no, and the first one that accepts
        // the key and member ends the search.
        if (!bl) {
            Iterable<ScopeExtension> extensions = cancelAll_4.INotificationSideChannel$Default.asBinder;
            boolean found = false;
            // An empty collection skips the loop, leaving found false.
            if (!(extensions instanceof Collection) || !((Collection) extensions).isEmpty()) {
                for (ScopeExtension extension : extensions) {
                    if (extension.accepts(this.scopeKey, memberKey)) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final LookupResult cancelAll(MemberKey memberKey, ImmutableIntArray$Builder immutableIntArray$Builder) {
        // Its result is not used; the lookup result always comes from the superclass.
        MediaSessionCompat$QueueItem.INotificationSideChannel(cancelAll_4.INotificationSideChannel$Default.getInterfaceDescriptor,
                immutableIntArray$Builder, this.source, memberKey);
        return super.cancelAll(memberKey, immutableIntArray$Builder);
    }

    @Override
    protected final void cancelAll(Collection<ScopeDescriptor> collection) {
    }
}
