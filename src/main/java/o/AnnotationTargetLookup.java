/*
 * Turns Java-style annotation argument names into target and retention enum entries. mapTargets
 * looks each element-type name up in TARGETS and flattens the matching sets into one list of
 * EnumEntryValue objects. It wraps that list with AnnotationTargetLookup$Mapper as its type
 * supplier. mapRetention does the same for a single name through RETENTIONS, and both tables are
 * fixed when the class loads.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AnnotationTargetLookup {
    public static final AnnotationTargetLookup INSTANCE = new AnnotationTargetLookup();
    /**
     * Maps each element-type name to a target set. "PACKAGE" maps to an empty set, so it adds no
     * entries, while "METHOD" fans out to three targets.
     */
    private static final Map<String, EnumSet<decrement>> TARGETS = ImmutableMaps.fromPairs(new nodeOrder[]{new nodeOrder<>("PACKAGE", EnumSet.noneOf(decrement.class)), new nodeOrder<>("TYPE", EnumSet.of(decrement.CLASS, decrement.FILE)), new nodeOrder<>("ANNOTATION_TYPE", EnumSet.of(decrement.ANNOTATION_CLASS)), new nodeOrder<>("TYPE_PARAMETER", EnumSet.of(decrement.TYPE_PARAMETER)), new nodeOrder<>("FIELD", EnumSet.of(decrement.FIELD)), new nodeOrder<>("LOCAL_VARIABLE", EnumSet.of(decrement.LOCAL_VARIABLE)), new nodeOrder<>("PARAMETER", EnumSet.of(decrement.VALUE_PARAMETER)), new nodeOrder<>("CONSTRUCTOR", EnumSet.of(decrement.CONSTRUCTOR)), new nodeOrder<>("METHOD", EnumSet.of(decrement.FUNCTION, decrement.PROPERTY_GETTER, decrement.PROPERTY_SETTER)), new nodeOrder<>("TYPE_USE", EnumSet.of(decrement.TYPE))});
    /**
     * "CLASS" maps to BINARY, and any name not listed here gives no retention.
     */
    private static final Map<String, coerceToInteger> RETENTIONS = ImmutableMaps.fromPairs(new nodeOrder[]{new nodeOrder<>("RUNTIME", coerceToInteger.RUNTIME), new nodeOrder<>("CLASS", coerceToInteger.BINARY), new nodeOrder<>("SOURCE", coerceToInteger.SOURCE)});

    private AnnotationTargetLookup() {
    }

    public static Targets<?> mapTargets(List<? extends AnnotationSource> list) {
        Collection arguments = new ArrayList();
        // Only getComponentType arguments are kept; other annotation sources are dropped without
        // error.
        for (Object next : list) {
            if (next instanceof getComponentType) {
                arguments.add(next);
            }
        }
        Collection targets = new ArrayList();
        for (getComponentType argument : (Iterable<getComponentType>) arguments) {
            String entryName = argument.getEntryName().value;
            if (entryName == null) {
                Identifier.reportNull(1);
            }
            EnumSet<decrement> enumSet = TARGETS.get(entryName);
            // Unknown names add nothing, and duplicates are kept, so listing "FIELD" twice gives
            // two FIELD entries. For example, "TYPE" followed by "METHOD" adds CLASS, FILE,
            // FUNCTION, PROPERTY_GETTER and PROPERTY_SETTER, five in all, with each set in its
            // enum's declaration order.
            CollectionUtils.addAll(targets, (Iterable) (enumSet == null ? (Set) EmptySetHolder.INSTANCE : (Set) enumSet));
        }
        Collection values = new ArrayList(targets.size());
        for (decrement target : (Iterable<decrement>) targets) {
            ClassIds classId = ClassIds.of(KnownNames.NAMES.annotationTarget);
            String name = target.name();
            if (name == null) {
                Identifier.reportNull(3);
            }
            // Each entry is named by the enum constant's name under the annotation-target class
            // id.
            values.add(new EnumEntryValue(classId, new Identifier(name, false)));
        }
        return (Targets) new TypedListValue((List) values, (UnaryFunction) AnnotationTargetLookup$Mapper.INSTANCE);
    }

    public static Targets<?> mapRetention(AnnotationSource annotationSource) {
        getComponentType argument;
        EnumEntryValue value = null;
        if (annotationSource instanceof getComponentType) {
            argument = (getComponentType) annotationSource;
        } else {
            argument = null;
        }
        if (argument != null) {
            String entryName = argument.getEntryName().value;
            if (entryName == null) {
                Identifier.reportNull(1);
            }
            coerceToInteger retention = RETENTIONS.get(entryName);
            if (retention != null) {
                ClassIds classId = ClassIds.of(KnownNames.NAMES.annotationRetention);
                String name = retention.name();
                if (name == null) {
                    Identifier.reportNull(3);
                }
                value = new EnumEntryValue(classId, new Identifier(name, false));
            }
        }
        // Null when the source is not a getComponentType or its name is not in RETENTIONS.
        return (Targets) value;
    }
}
