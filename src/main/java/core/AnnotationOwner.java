/*
 * Declaration element that lists its annotations, reports emptiness and finds one by qualified
 * name.
 */
package core;

import java.util.Collection;

public interface AnnotationOwner extends DeclarationElement {
    Collection<AnnotationData> getAllAnnotations();

    boolean isEmpty();

    AnnotationData findAnnotation(QualifiedName name);
}
