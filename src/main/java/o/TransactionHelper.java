/*
 * Holds two groups of code. Static helpers search overridden members for ones tied to builtin
 * names: findBuiltinOverride is the base search, findAnyBuiltinOverride adds a fallback through
 * UnsignedBytes, and getSpecialName turns the base result into a name according to the member's
 * kind. hasNonBuiltinSuperMember walks a class's superclass chain on its own. Separately, an
 * instance wraps one database and begins a transaction when its callback runs.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

/**
 * Begins a transaction on the wrapped database when invoked.
 */
public final class TransactionHelper implements com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.cancelAll {
    private final SQLiteDatabase database;

    // Returns the overridden member whose name is registered, or null when none applies.
    public static final <T extends MemberDescriptor> T findBuiltinOverride(T member) {
        NameRegistry.Companion companion = NameRegistry.Companion;
        boolean contains = NameRegistry.getNames().contains(member.getName());
        MemberDescriptor override = null;
        // A name listed in NameRegistry is enough to go on. Otherwise the unwrapped member's name
        // must be in SignedBytes, or the search ends with null.
        if (!contains) {
            SignedBytes signedBytes = SignedBytes.INSTANCE;
            if (!SignedBytes.getNames().contains(MemberUtils.unwrap(member).getName())) {
                return null;
            }
        }
        // Functions and properties are searched with SignedBytesFilter and signature members with
        // ComputeMapper. Any other kind leaves override null, so it returns null even when its
        // name is listed.
        if (member instanceof FunctionMember || member instanceof PropertyMember) {
            override = MemberUtils.firstOverridden(member, (UnaryFunction) SignedBytesFilter.INSTANCE);
        } else if (member instanceof SignatureMember) {
            override = MemberUtils.firstOverridden(member, (UnaryFunction) ComputeMapper.INSTANCE);
        }
        return (T) override;
    }

    // Like findBuiltinOverride, but also falls back to the names known to UnsignedBytes.
    public static final <T extends MemberDescriptor> T findAnyBuiltinOverride(T member) {
        MemberDescriptor override = findBuiltinOverride(member);
        // The fallback runs only when the base search misses. It checks the member's own name, not
        // the unwrapped name that findBuiltinOverride checks.
        if (override == null) {
            UnsignedBytes unsignedBytes = UnsignedBytes.INSTANCE;
            if (!UnsignedBytes.containsName(member.getName())) {
                return null;
            }
            return (T) MemberUtils.firstOverridden(member, (UnaryFunction) UnsignedBytesPredicate.INSTANCE);
        }
        return (T) override;
    }

    // Resolves the special name of a platform member, or null when it has none.
    public static final String getSpecialName(MemberDescriptor member) {
        // Non-platform members skip the search and always end with null.
        boolean platformMember = MemberChecks.isPlatformMember((Declaration) member);
        String name = null;
        MemberDescriptor override;
        if (platformMember) {
            override = findBuiltinOverride(member);
        } else {
            override = null;
        }
        MemberDescriptor original;
        if (override == null) {
            original = null;
        } else {
            // The name is looked up on the unwrapped original of the override, not on the override
            // itself.
            original = MemberUtils.unwrap(override);
        }
        if (original == null) {
            return null;
        }
        // Functions take their name from RenamedMembers and signature members from Ints info.
        // Other kinds, and signature members without info, give null.
        if (original instanceof FunctionMember) {
            name = RenamedMembers.INSTANCE.findName(original);
        } else if (original instanceof SignatureMember) {
            Ints ints = Ints.INSTANCE;
            SignatureInfo info = Ints.findInfo((SignatureMember) original);
            if (info != null) {
                name = info.name;
                // A null name inside the found info is reported through reportNull.
                if (name == null) {
                    SignatureInfo.reportNull(1);
                }
            }
        }
        return name;
    }

    // Walks up the superclasses of the given class looking for one whose type matches the owner's type.
    public static final boolean hasNonBuiltinSuperMember(ClassInfo classInfo, OwnedMember member) {
        // The owner is cast to ClassInfo, so an owner of any other type throws ClassCastException.
        ClassType ownerType = ((ClassInfo) member.getOwner()).getType();
        // The walk starts at the direct superclass, so classInfo itself is never tested.
        ClassInfo superClass = ClassHierarchy.superClassOf(classInfo);
        while (true) {
            if (superClass == null) {
                return false;
            }
            // External classes are passed over, but the walk keeps going above them.
            if (!(superClass instanceof ExternalClass)) {
                if (TypeChecks.findSupertype((TypeRef) superClass.getType(), (TypeRef) ownerType) != null) {
                    // The first non-external superclass for which findSupertype finds the owner's
                    // type ends the walk. The result is true only when that superclass is not a
                    // platform member.
                    return !MemberChecks.isPlatformMember((Declaration) superClass);
                }
            }
            superClass = ClassHierarchy.superClassOf(superClass);
        }
    }

    public TransactionHelper(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }

    @Override
    public final Object INotificationSideChannel$Default() {
        // The callback yields no value, hence null; whoever calls it must later end the
        // transaction on this database.
        this.database.beginTransaction();
        return null;
    }
}
