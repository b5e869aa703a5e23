/*
 * Matches a queried name against the one stored at construction; hasAnnotation reuses
 * findAnnotation, iteration yields no elements, and isEmpty answers false regardless.
 */
package o;

import java.util.Iterator;
import java.util.List;

/**
 * Reports the default annotation only for the configured name.
 */
final class SingleAnnotationLookup implements AnnotationLookup {
    private final QualifiedName name;

    public SingleAnnotationLookup(QualifiedName name) {
        this.name = name;
    }

    @Override // o.AnnotationLookup
    public final AnnotationInfo findAnnotation(QualifiedName qualifiedName) {
        QualifiedName name = this.name;
        // Null-aware equality: a null query matches only when the configured name is also null.
        if (qualifiedName == null ? name == null : qualifiedName.equals(name)) {
            return (AnnotationInfo) DefaultAnnotation.INSTANCE;
        }
        return null;
    }

    @Override // o.AnnotationLookup
    public final Iterator<AnnotationInfo> iterator() {
        // Iterates the shared empty list, so enumeration never yields the matched annotation.
        return ((List) EmptyList.INSTANCE).iterator();
    }

    @Override // o.AnnotationLookup
    public final boolean hasAnnotation(QualifiedName qualifiedName) {
        return findAnnotation(qualifiedName) != null;
    }

    @Override // o.AnnotationLookup
    public final boolean isEmpty() {
        return false;
    }
}
