/*
 * Wraps another MemberLookup and narrows it to classifiers. Content listings keep only
 * ParameterizedClassifier items from a class-only query, and single lookups keep only ClassType or
 * AliasType results. The three key sets are passed straight from the delegate.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class DelegatingListener extends BaseMemberLookup {
    private final MemberLookup delegate;

    public DelegatingListener(MemberLookup delegate) {
        this.delegate = delegate;
    }

    @Override // app.MemberLookup
    public final Collection getContents(KindFilter filter, NameFilter nameFilter) {
        KindFilter.Companion companion = KindFilter.Companion;
        // Intersects the caller's mask with classMask(). If the two share no bits, the delegate is
        // never queried and the shared empty list is returned.
        int mask = KindFilter.classMask() & filter.mask;
        KindFilter classFilter = mask == 0 ? null : new KindFilter(mask, filter.excludes);
        if (classFilter == null) {
            return EmptyCollections.EMPTY_LIST;
        }
        Collection contents = this.delegate.getContents(classFilter, nameFilter);
        Iterable iterable = contents;
        // A new list is built on each call. It holds only the delegate's ParameterizedClassifier
        // entries, in their original iteration order.
        Collection collection = new ArrayList();
        for (Object obj : iterable) {
            if (obj instanceof ParameterizedClassifier) {
                collection.add(obj);
            }
        }
        return collection;
    }

    @Override // app.MemberLookup
    public final Classifier getClassifier(NameKey name, LookupSite site) {
        // A ClassType or AliasType result is cast to ParameterizedClassifier and returned. Any
        // other kind, or null from the delegate, yields null.
        Classifier classifier = this.delegate.getClassifier(name, site);
        ParameterizedClassifier result = null;
        if (classifier != null) {
            ClassType classType;
            if (classifier instanceof ClassType) {
                classType = (ClassType) classifier;
            } else {
                classType = null;
            }
            if (classType == null) {
                if (classifier instanceof AliasType) {
                    result = (ParameterizedClassifier) classifier;
                }
            } else {
                result = (ParameterizedClassifier) classType;
            }
        }
        return (Classifier) result;
    }

    @Override // app.MemberLookup
    public final Set<NameKey> getAllKeys() {
        return this.delegate.getAllKeys();
    }

    @Override // app.MemberLookup
    public final Set<NameKey> getActiveKeys() {
        return this.delegate.getActiveKeys();
    }

    @Override // app.MemberLookup
    public final Set<NameKey> getPendingKeys() {
        return this.delegate.getPendingKeys();
    }

    @Override
    public final String toString() {
        // The output reads "Classes from " followed by the delegate's own string form.
        MemberLookup delegate = this.delegate;
        StringBuilder sb = new StringBuilder();
        sb.append("Classes from ");
        sb.append(delegate);
        return sb.toString();
    }
}
