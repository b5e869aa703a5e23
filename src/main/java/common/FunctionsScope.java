/*
 * Member scope for a containing class whose items are the declared functions from computeItems
 * followed by the members collectEntries generates from the supertypes. getDescriptors,
 * getVariables and getFunctions all read that combined list through one lazy value, and the last
 * two filter it by member kind and exact name. collectEntries gathers the callable members of
 * every supertype scope and groups them by name, then by whether each is a DeclaredFunction. It
 * hands each group to OverrideHelper with a ConflictCollector, and every such collector appends to
 * one shared result list.
 */
package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class FunctionsScope extends AbstractScope {
    /**
     * Property reference built through ReflectionSupport that names allDescriptors together with
     * its getter signature.
     */
    private static DelegatedProperty<Object>[] cancelHelpers = new DelegatedProperty[]{(DelegatedProperty) ReflectionSupport.property(new NamedPropertyRef(ReflectionSupport.classOf(FunctionsScope.class), "allDescriptors", "getAllDescriptors()Ljava/util/List;"))};
    public final ContainingClass containingClass;
    /**
     * Every lookup reads the combined item list through this value's invoke.
     */
    private final LazyValue itemsSupplier;

    public FunctionsScope(LazyValueFactory lazyValueFactory, ContainingClass containingClass) {
        this.containingClass = containingClass;
        // Declared members followed by the members generated from the supertypes.
        this.itemsSupplier = lazyValueFactory.create(() -> {
           // The declared list is also passed to collectEntries, so that inherited members can be
           // matched by name against the class's own functions.
           List computeItems = computeItems();
           return CollectionsExt.plus((Collection) computeItems, (Iterable) collectEntries(this, computeItems));
        });
    }

    @Override
    public final Collection<Declaration> getDescriptors(KindFilter kindFilter, Callback1<? super MemberName, Boolean> nameFilter) {
        // A filter shares a bit with MEMBERS: it receives every item, and nameFilter is not
        // consulted, so names are not narrowed. Otherwise it receives the shared empty list.
        int mask = KindFilter.MEMBERS.mask;
        return (kindFilter.mask & mask) != 0 ? (List) this.itemsSupplier.invoke() : (List) EmptyListHolder.INSTANCE;
    }

    @Override
    public final Collection<VariableMember> getVariables(MemberName name, LookupLocation location) {
        Iterable<?> iterable = (Iterable) this.itemsSupplier.invoke();
        Collection compactList = new CompactList();
        for (Object obj : iterable) {
            if (obj instanceof VariableMember) {
                MemberName memberName = ((VariableMember) obj).getName();
                // The name check treats null safely: a null member name matches only a null
                // request.
                if (memberName == null ? name == null : memberName.equals(name)) {
                    compactList.add(obj);
                }
            }
        }
        return compactList;
    }

    @Override
    public final Collection<FunctionMember> getFunctions(MemberName name, LookupLocation location) {
        // Same scan as getVariables, but it keeps FunctionMember entries.
        Iterable<?> iterable = (Iterable) this.itemsSupplier.invoke();
        Collection compactList = new CompactList();
        for (Object obj : iterable) {
            if (obj instanceof FunctionMember) {
                MemberName memberName = ((FunctionMember) obj).getName();
                if (memberName == null ? name == null : memberName.equals(name)) {
                    compactList.add(obj);
                }
            }
        }
        return compactList;
    }

    /**
     * Subclasses supply the class's own functions here. Elements must be DeclaredFunction, because
     * collectEntries casts them when it matches names.
     */
    protected abstract List<DeclaredFunction> computeItems();

    public static final List collectEntries(FunctionsScope rekeyStrategy, List list) {
        // Single result list; each ConflictCollector created below appends its generated members
        // to it.
        ArrayList arrayList = new ArrayList(3);
        Iterable<SuperType> supertypes = (Iterable) rekeyStrategy.containingClass.typeInfo().supertypes();
        Collection arrayList2 = new ArrayList();
        for (SuperType superType : supertypes) {
            // Every supertype's descriptors are appended in supertype order, so later grouping
            // follows that order.
            CollectionsExt.addAll(arrayList2, (Iterable) Scope.DEFAULTS.descriptorsWithDefaults((Scope) superType.memberScope(), null, null, 3, null));
        }
        Iterable<?> iterable = (Iterable) ((List) arrayList2);
        Collection arrayList3 = new ArrayList();
        for (Object obj : iterable) {
            // Only callable members take part in override generation.
            if (obj instanceof CallableMember) {
                arrayList3.add(obj);
            }
        }
        Iterable<?> iterable2 = (Iterable) ((List) arrayList3);
        // LinkedHashMap keeps names in first-seen order. Example: inherited foo, bar, foo give the
        // groups foo→[foo, foo] and bar→[bar], with foo first.
        Map linkedHashMap = new LinkedHashMap();
        for (Object member : iterable2) {
            CallableMember callableMember = (CallableMember) member;
            MemberName memberName = callableMember.getName();
            Object group = linkedHashMap.get(memberName);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(memberName, group);
            }
            ((List) group).add(member);
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            MemberName memberName = (MemberName) entry.getKey();
            Iterable<?> iterable3 = (Iterable) ((List) entry.getValue());
            Map linkedHashMap2 = new LinkedHashMap();
            for (Object member : iterable3) {
                CallableMember callableMember = (CallableMember) member;
                // Each name group is split again into DeclaredFunction members (key true) and all
                // others (key false).
                Boolean valueOf = Boolean.valueOf(callableMember instanceof DeclaredFunction);
                Object group = linkedHashMap2.get(valueOf);
                if (group == null) {
                    group = new ArrayList();
                    linkedHashMap2.put(valueOf, group);
                }
                ((List) group).add(member);
            }
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                boolean booleanValue = ((Boolean) entry2.getKey()).booleanValue();
                Collection list2 = (List) entry2.getValue();
                OverrideHelper overrideHelper = OverrideHelper.DEFAULT;
                List declaredWithName;
                // Only the true group is matched against the class's declared functions of the
                // same name. The false group gets the empty list, so it is processed against no
                // declared members.
                if (booleanValue) {
                   Collection arrayList4 = new ArrayList();
                   for (Object obj : (Iterable) list) {
                      MemberName name = ((DeclaredFunction) obj).getName();
                      if (name == null ? memberName == null : name.equals(memberName)) {
                         arrayList4.add(obj);
                      }
                   }
                   declaredWithName = (List) arrayList4;
                } else {
                    declaredWithName = (List) EmptyListHolder.INSTANCE;
                }
                // A fresh collector per group, all sharing arrayList; a conflict throws out of the
                // whole lazy computation.
                overrideHelper.generateOverrides(memberName, list2, (Collection) declaredWithName, rekeyStrategy.containingClass, new ConflictCollector(arrayList, rekeyStrategy));
            }
        }
        // Compacted after every group has been processed.
        return ListUtils.compact(arrayList);
    }
}
