/*
 * Finds members whose JVM signature is one of a known set of special signatures and classifies
 * them. Both public lookups first reject names outside the special-name set, a cheap test that
 * avoids computing signatures. They then search the member's overrides with a predicate built on
 * isKnown. resolve also turns the matched signature into a SignatureKind using the tables
 * inherited from SpecialMemberTable.
 */
package o;

import java.util.Map;
import java.util.NoSuchElementException;

public final class SpecialMemberResolver extends SpecialMemberTable {
    public static final SpecialMemberResolver INSTANCE;

    static {
        SpecialMemberResolver instance = new SpecialMemberResolver();
        INSTANCE = instance;
    }

    private SpecialMemberResolver() {
    }

    public static final FunctionMember resolveFunction(FunctionMember function) {
        SpecialMemberResolver instance = INSTANCE;
        SimpleName name = function.getName();
        if (!SpecialMemberTable.specialNames().contains(name)) {
            return null;
        }
        // Returns the member that Overrides.firstMatching picks with the isKnown test, or null
        // when it finds none.
        return (FunctionMember) Overrides.firstMatching((CallableMember) function, (UnaryFunction) new KnownMemberPredicate(instance));
    }

    public static boolean isSpecialName(SimpleName name) {
        return SpecialMemberTable.specialNames().contains(name);
    }

    // Matches members whose signature is one of the special signatures.
    private static final class KnownMemberPredicate extends LambdaBase implements UnaryFunction {
        private final SpecialMemberResolver owner;

        KnownMemberPredicate(SpecialMemberResolver owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public final Object invoke(Object value) {
            return SpecialMemberResolver.isKnown((CallableMember) value);
        }
    }

    public static final SpecialMemberTable.SignatureKind resolve(CallableMember type) {
        if (!SpecialMemberTable.specialNames().contains(type.getName())) {
            return null;
        }
        // Unlike resolveFunction, the predicate here also requires the matched member to be a
        // FunctionMember.
        CallableMember typeDeclaration = Overrides.firstMatching(type, (UnaryFunction) new KnownFunctionPredicate(INSTANCE));
        String packageFqName = typeDeclaration != null ? Signatures.computeSignature((Declaration) typeDeclaration) : null;
        if (packageFqName == null) {
            return null;
        }
        // Collection-parameter signatures are tested first, so they win over the default-value
        // table.
        if (SpecialMemberTable.collectionParameterSignatures().contains(packageFqName)) {
            return SpecialMemberTable.SignatureKind.ONE_COLLECTION_PARAMETER;
        }
        // Behaves like a strict map read: a DefaultingMap returns its default for any key, while a
        // plain map throws NoSuchElementException only when the key is absent. A key present with
        // a null value is allowed through.
        Map defaults = SpecialMemberTable.defaultValues();
        Object defaultValue;
        if (defaults instanceof DefaultingMap) {
            defaultValue = ((DefaultingMap) defaults).getDefault();
        } else {
            defaultValue = defaults.get(packageFqName);
            if (defaultValue == null && !defaults.containsKey(packageFqName)) {
                throw new NoSuchElementException("Key " + packageFqName + " is missing in the map.");
            }
        }
        // Only the NULL default marker gives the generic kind; any other value, including null,
        // gives the non-generic kind.
        return defaultValue == SpecialMemberTable.DefaultValue.NULL ? SpecialMemberTable.SignatureKind.OBJECT_PARAMETER_GENERIC : SpecialMemberTable.SignatureKind.OBJECT_PARAMETER_NON_GENERIC;
    }

    // Matches function members whose signature is one of the special signatures.
    private static final class KnownFunctionPredicate extends LambdaBase implements UnaryFunction {
        private final SpecialMemberResolver owner;

        KnownFunctionPredicate(SpecialMemberResolver owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public final Object invoke(Object value) {
            CallableMember member = (CallableMember) value;
            return member instanceof FunctionMember && SpecialMemberResolver.isKnown(member);
        }
    }

    /**
     * True when the member's computed signature is in the special-signature collection.
     */
    public static final boolean isKnown(CallableMember member) {
        return IterableUtil.contains((Iterable) SpecialMemberTable.specialSignatures(), Signatures.computeSignature((Declaration) member));
    }
}
