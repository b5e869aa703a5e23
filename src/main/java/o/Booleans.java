/*
 * Pairs a name, passed to the superclass, with an Annotation. Each getAnnotation call wraps that
 * annotation in a new PercentEscaper.
 */
package o;

import java.lang.annotation.Annotation;

public final class Booleans extends urlFragmentEscaper implements getAnnotationsByType {
    private final Annotation annotation;

    public Booleans(newReentrantReadWriteLock name, Annotation annotation) {
        super(name);
        this.annotation = annotation;
    }

    @Override
    public final getDeclaredAnnotation getAnnotation() {
        return new PercentEscaper(this.annotation);
    }
}
