/*
 * Type-checking helpers that work on a TypeCheckContext. walk searches outward from a simple type
 * through its supertypes, using the context's shared deque and set as the work queue and visited
 * set. It returns true once it meets a type that is a non-nullable class type or definitely not
 * null, and clears both collections before returning after setup. check tests one type against an
 * intersection constructor through an ordered set of cases.
 */
package o;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Set;

public final class SupertypeWalker {
    public static final SupertypeWalker INSTANCE = new SupertypeWalker();

    private SupertypeWalker() {
    }

    public static boolean walk(TypeCheckContext state, SimpleTypeRef start, TypeCheckContext.SupertypePolicy collect) {
        // The start type is tested before any setup, so this early return leaves the shared
        // collections untouched.
        if ((state.isClassConstructor(state.constructorOf(start)) && !state.isMarkedNullable(start)) || NullabilityChecks.INSTANCE.isDefinitelyNotNull(state, (TypeRef) start)) {
            return true;
        }
        // Must run before the shared deque and set are used below.
        state.initialize();
        ArrayDeque<SimpleTypeRef> deque = state.supertypeDeque;
        Set<SimpleTypeRef> set = state.supertypeSet;
        // The start goes to the front and new supertypes go to the back, so types are visited in
        // breadth-first order.
        deque.push(start);
        while (!deque.isEmpty()) {
            // The limit is passed once 1001 distinct types have been visited; the message lists
            // them all.
            if (set.size() > 1000) {
                throw new IllegalStateException(("Too many supertypes for type: " + start + ". Supertypes = " + IterableText.joinToStringDefault(set, null, null, null, 0, null, null, 63)).toString());
            }
            SimpleTypeRef current = deque.pop();
            // A false result means the type was already visited, which stops cycles in the
            // supertype graph.
            if (set.add(current)) {
                TypeCheckContext.SupertypePolicy policy;
                // A nullable type's supertypes are never expanded, whatever policy the caller
                // passed.
                if (state.isMarkedNullable(current)) {
                    policy = TypeCheckContext.SupertypePolicy.None.INSTANCE;
                } else {
                    policy = collect;
                }
                // the "none" policy means the supertypes of this type are not expanded
                if (Objects.equals(policy, TypeCheckContext.SupertypePolicy.None.INSTANCE)) {
                    policy = null;
                }
                if (policy != null) {
                    for (TypeRef supertype : state.supertypesOf(state.constructorOf(current))) {
                        SimpleTypeRef next = policy.transform(state, supertype);
                        // The same stop test as for the start type, applied to each transformed
                        // supertype before it is queued.
                        if ((state.isClassConstructor(state.constructorOf(next)) && !state.isMarkedNullable(next)) || NullabilityChecks.INSTANCE.isDefinitelyNotNull(state, (TypeRef) next)) {
                            // The shared collections are cleared so the next call on this context
                            // starts empty.
                            state.supertypeDeque.clear();
                            state.supertypeSet.clear();
                            return true;
                        }
                        deque.add(next);
                    }
                }
            }
        }
        state.supertypeDeque.clear();
        state.supertypeSet.clear();
        return false;
    }

    /**
     * The cases are checked in this order: a non-nullable type whose lower bound is a bottom type
     * passes, a marked-nullable type fails, a placeholder passes in lenient mode, and anything
     * else passes only if its constructor matches the intersection.
     */
    static boolean check(TypeCheckContext state, SimpleTypeRef entry, TypeConstructorRef intersection) {
        TypeRef primaryEquivalent = (TypeRef) entry;
        if (state.isBottomType(state.lowerBoundOf(primaryEquivalent)) && !state.isNullableType(primaryEquivalent)) {
            return true;
        }
        if (state.isMarkedNullable(entry)) {
            return false;
        }
        if (state.isLenient() && state.isPlaceholderType(entry)) {
            return true;
        }
        return state.sameConstructor(state.constructorOf(entry), intersection);
    }
}
