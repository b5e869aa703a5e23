/*
 * Builds child resolution contexts for declarations, and separately serves as the event store's
 * function for reading transport contexts from a cursor. withAnnotations, childForOwner and
 * childWithSameQualifiers all end in createChild or the Context constructor, so every new context
 * shares the parent's components. A new context's qualifier defaults are either the parent's
 * provider or a lazy value that later calls resolve with the parent context and an annotation
 * group. resolve turns annotations into qualifier entries and layers them over the parent's
 * per-target defaults. The shared INSTANCE holds no state.
 */
package core;

import android.database.Cursor;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

public final class ContextSupport implements SQLiteEventStore.Function {
    public static final ContextSupport INSTANCE = new ContextSupport();

    private ContextSupport() {
    }

    // Reads every row of the cursor into a transport context (backend name, priority, extras).
    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        List arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            // Column 0 is never read; columns 1 to 3 supply the values, with the stored priority
            // integer converted through PriorityMapping and the extras string passed through
            // maybeBase64Decode.
            arrayList.add(TransportContext.builder().setBackendName(cursor.getString(1)).setPriority(PriorityMapping.valueOf(cursor.getInt(2))).setExtras(SQLiteEventStore.maybeBase64Decode(cursor.getString(3))).build());
        }
        return arrayList;
    }

    /**
     * Passes offset 0 and the parent's qualifierProvider, so only the parameter resolver can
     * differ from the parent; a null parameterOwner makes the child reuse the parent's resolver
     * too.
     */
    public static Resolution.Context childWithSameQualifiers(Resolution.Context context, ContainingDeclaration declaration, TypeParameterOwner parameterOwner) {
        return createChild(context, declaration, parameterOwner, 0, context.qualifierProvider);
    }

    public static final Resolution.Context withAnnotations(Resolution.Context context, AnnotationGroup annotations) {
        // When the group reports no entries, the caller's context is returned as is, so no extra
        // context or lazy value is created.
        if (!annotations.hasNoEntries()) {
            ResolverComponents.Default components = context.components;
            ParameterResolver parameterResolver = context.parameterResolver;
            final class QualifierComputation extends LambdaBase implements NoArgFunction {
                private Resolution.Context context;
                private AnnotationGroup annotations;

                @Override
                public final Object invoke() {
                    return ContextSupport.resolve(context, annotations);
                }

                QualifierComputation(Resolution.Context context, AnnotationGroup annotations) {
                    this.context = context;
                    this.annotations = annotations;
                    super(0);
                }
            }
            // Qualifiers are not computed here: the lazy value runs resolve with the parent
            // context on first access, while the new context keeps the parent's components and
            // parameter resolver.
            LazyValue lazyQualifiers = LazyValues.create(ThreadSafety.NONE, (NoArgFunction) new QualifierComputation(context, annotations));
            context = new Resolution.Context(components, parameterResolver, lazyQualifiers);
        }
        return context;
    }

    public static final QualifierDefaults.Default resolve(Resolution.Context context, AnnotationGroup annotations) {
        // With qualifier handling disabled in the components' settings, the parent's defaults pass
        // through unchanged, whatever the annotations.
        if (context.components.qualifierSettings.disabled) {
            return (QualifierDefaults.Default) context.cachedQualifiers.get();
        }
        Iterable<AnnotationItem> iterable = (Iterable) annotations;
        Collection arrayList = new ArrayList();
        for (AnnotationItem annotation : iterable) {
            QualifierResolver resolver = context.components.qualifierResolver;
            QualifierEntry entry;
            // A disabled resolver only skips the known-annotation table; the match lookup below
            // still runs for every annotation.
            if (resolver.settings.disabled) {
                entry = null;
            } else {
                QualifierEntry known = (QualifierEntry) KnownAnnotations.defaultEntries().get(annotation.name());
                if (known != null) {
                    Severity severity;
                    // Migrated known annotations take the migration level; others use the level
                    // configured for the annotation, falling back to the default level. IGNORE
                    // yields no entry here, and WARN sets the status flag.
                    if (KnownAnnotations.migratedEntries().containsKey(annotation.name())) {
                        severity = resolver.settings.migrationLevel;
                    } else {
                        severity = resolver.levelFor(annotation);
                        if (severity == null) {
                            severity = resolver.settings.defaultLevel;
                        }
                    }
                    if (severity == Severity.IGNORE) {
                        severity = null;
                    }
                    if (severity == null) {
                        entry = null;
                    } else {
                        QualifierStatus status = new QualifierStatus(known.status.qualifier, severity == Severity.WARN);
                        entry = new QualifierEntry(status, known.targets, known.extended);
                    }
                } else {
                    entry = null;
                }
            }
            if (entry == null) {
                // Annotations absent from the known table, or dropped there as IGNORE, are tried
                // through the resolver's match. The level comes from the annotation itself, then
                // the matched annotation, then the default, and the entry covers only the match's
                // applicable targets.
                QualifierResolver.Match match = resolver.match(annotation);
                if (match != null) {
                    AnnotationItem matched = match.annotation;
                    List<QualifierTarget> targets = match.applicableTargets();
                    Severity severity = resolver.levelFor(annotation);
                    if (severity == null) {
                        severity = resolver.levelFor(matched);
                        if (severity == null) {
                            severity = resolver.settings.defaultLevel;
                        }
                    }
                    if (severity != Severity.IGNORE) {
                        QualifierStatus extracted = context.components.qualifierExtractor.extract(matched, false, false);
                        if (extracted != null) {
                            QualifierStatus status = new QualifierStatus(extracted.qualifier, severity == Severity.WARN);
                            entry = new QualifierEntry(status, (Collection) targets);
                        }
                    }
                }
            }
            if (entry != null) {
                arrayList.add(entry);
            }
        }
        List list = (List) arrayList;
        // With no usable entries the parent's defaults are returned, which may be null.
        if (list.isEmpty()) {
            return (QualifierDefaults.Default) context.cachedQualifiers.get();
        }
        EnumMap enumMap = null;
        QualifierDefaults.Default defaults = (QualifierDefaults.Default) context.cachedQualifiers.get();
        if (defaults != null) {
            EnumMap enumMap2 = defaults.qualifiersByTarget;
            if (enumMap2 != null) {
                // The parent's map is copied so that adding entries never changes the defaults
                // held by the parent context.
                enumMap = new EnumMap(enumMap2);
            }
        }
        if (enumMap == null) {
            enumMap = new EnumMap(QualifierTarget.class);
        }
        boolean anyAdded = false;
        // Later entries overwrite earlier ones for the same target: a parent mapping T1 to A, then
        // entry E1 targeting T1 and T2, then E2 targeting T1, gives T1 to E2 and T2 to E1.
        for (QualifierEntry added : (List<QualifierEntry>) list) {
            for (QualifierTarget target : added.targets) {
                enumMap.put(target, added);
                anyAdded = true;
            }
        }
        // Entries with empty target lists add nothing; if every entry is empty, the parent's
        // defaults are returned instead of an unchanged copy.
        if (anyAdded) {
            return new QualifierDefaults.Default(enumMap);
        }
        return (QualifierDefaults.Default) context.cachedQualifiers.get();
    }

    public static final Resolution.Context createChild(Resolution.Context context, ContainingDeclaration declaration, TypeParameterOwner parameterOwner, int offset, LazyValue<QualifierDefaults.Default> qualifiers) {
        ResolverComponents.Default components = context.components;
        LazyParameterResolver lazyResolver;
        if (parameterOwner == null) {
            lazyResolver = null;
        } else {
            lazyResolver = new LazyParameterResolver(context, declaration, parameterOwner, offset);
        }
        // Only a non-null parameterOwner installs a LazyParameterResolver with the given offset;
        // otherwise the parent's resolver is inherited.
        ParameterResolver parameterResolver = lazyResolver == null ? context.parameterResolver : (ParameterResolver) lazyResolver;
        return new Resolution.Context(components, parameterResolver, qualifiers);
    }

    // Bit 2 of the mask marks the parameter owner as left out.
    public static Resolution.Context childForOwner(Resolution.Context context, AnnotatedDeclaration owner, TypeParameterOwner parameterOwner, int mask) {
        TypeParameterOwner ownerOrNull = (mask & 2) != 0 ? null : parameterOwner;
        // The child's qualifiers come lazily from the owner's annotations resolved against the
        // parent through CancelAllAction. A mask of 2 or 3 drops parameterOwner, so the parent
        // resolver is kept, while 0 or 1 keeps the owner.
        return createChild(context, (ContainingDeclaration) owner, ownerOrNull, 0,
                LazyValues.create(ThreadSafety.NONE, (NoArgFunction) new CancelAllAction(context, owner)));
    }
}
