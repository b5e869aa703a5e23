/*
 * Finds a special getter name for a callable member by searching the members it overrides.
 * findName asks DeclarationUtils.firstOverridden for the first member whose short name is listed
 * and that passes hasMatchingSupertype, then looks that member's qualified name up in the
 * getter-name map. hasMatchingSupertype recurses through overridden members until it reaches a
 * listed member with no parameters.
 */
package o;

import java.util.Collection;
import java.util.Iterator;

public final class ClassNameResolver {
    public static final ClassNameResolver INSTANCE = new ClassNameResolver();

    private ClassNameResolver() {
    }

    public final String findName(CallableMember member) {
        BuiltInTypes.isBuiltIn((Declaration) member);

        // Accepts an overridden member whose short name is listed and that itself matches.
        final class MatchPredicate extends LambdaBase implements UnaryFunction {
            private ClassNameResolver resolver;

            MatchPredicate(ClassNameResolver resolver) {
                super(1);
                this.resolver = resolver;
            }

            @Override
            public final Object invoke(Object obj) {
                CallableMember candidate = (CallableMember) obj;
                ClassNameResolver resolver = this.resolver;
                SpecialPropertyNames instance = SpecialPropertyNames.INSTANCE;
                return !SpecialPropertyNames.getShortNames().contains(candidate.getName()) ? false : resolver.hasMatchingSupertype(candidate);
            }
        }

        // The member is unwrapped before the search, and with no match the method returns null at
        // once.
        CallableMember match = DeclarationUtils.firstOverridden(DeclarationUtils.unwrap(member), (UnaryFunction) new MatchPredicate(this));
        String name = null;
        if (match == null) {
            return null;
        }
        SpecialPropertyNames instance = SpecialPropertyNames.INSTANCE;
        // A match whose qualified name has no getter-name entry also yields null.
        Identifier identifier = (Identifier) SpecialPropertyNames.getGetterNames().get(DeclarationUtils.qualifiedName((Declaration) match));
        if (identifier != null) {
            name = identifier.value;
            if (name == null) {
                Identifier.reportNull(1);
            }
        }
        return name;
    }

    final boolean hasMatchingSupertype(CallableMember member) {
        SpecialPropertyNames instance = SpecialPropertyNames.INSTANCE;
        Iterable qualifiedNames = (Iterable) SpecialPropertyNames.getQualifiedNames();
        Declaration declaration = (Declaration) member;
        // A member matches directly when its qualified name is listed and it takes no parameters.
        // A listed name with parameters falls through to the checks below.
        if (CollectionUtils.contains(qualifiedNames, DeclarationUtils.qualifiedNameOrNull(declaration)) && member.getParameters().isEmpty()) {
            return true;
        }
        // Only built-in declarations are searched further, so an unlisted non-built-in member
        // fails here.
        if (!BuiltInTypes.isBuiltIn(declaration)) {
            return false;
        }
        Iterable iterable = (Iterable) member.getOverridden();
        if (!((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                CallableMember overridden = (CallableMember) it.next();
                // Recurses only into overridden members with a listed short name, and the first
                // success wins. A member with no overridden members ends the chain with false.
                if (SpecialPropertyNames.getShortNames().contains(overridden.getName()) && hasMatchingSupertype(overridden)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
