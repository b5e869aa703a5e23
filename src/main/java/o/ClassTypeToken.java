/*
 * Wraps a Java Class as a reflection type with an empty annotation list, mapping its name to a
 * primitive kind.
 */
package o;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public final class ClassTypeToken extends ReflectType implements ClassifierType {
    private final Collection<AnnotationRef> annotations;
    private boolean resolved;
    private final Class<?> rawType;

    public ClassTypeToken(Class<?> cls) {
        this.rawType = cls;
        this.annotations = (Collection) (List) ImmutableGraph.EMPTY;
    }

    @Override
    protected final Type getJavaType() {
        return this.rawType;
    }

    @Override
    public final BigIntegerMath getPrimitiveType() {
        if (void.class.equals(this.rawType)) {
            // void has no primitive kind, so null is returned before the name lookup.
            return null;
        }
        BigIntegerMath bigIntegerMath = PrimitiveKinds.forName(this.rawType.getName()).primitiveType;
        if (bigIntegerMath == null) {
            // A missing kind is reported with code 10, but null is still returned.
            PrimitiveKinds.reportNull(10);
        }
        return bigIntegerMath;
    }

    @Override
    public final Collection<AnnotationRef> getAllAnnotations() {
        return this.annotations;
    }

    @Override
    public final boolean isEmpty() {
        // resolved is never assigned, so this returns false.
        return this.resolved;
    }
}
