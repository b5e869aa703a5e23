/*
 * Converter factory that turns request and response body types into Moshi-backed converters. Each
 * call asks the shared Moshi instance for an adapter for the given type, keyed also by the
 * qualifier annotations found on the call, and wraps it in a request or response converter. The
 * lenient, nullSafe and failOnUnknown flags are all fixed at false.
 */
package app;

import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class MoshiAdapterFactory extends BodyConverter.Factory {
    private final boolean failOnUnknown;
    private final boolean lenient;
    private final Moshi moshi;
    private final boolean nullSafe;

    /**
     * Builds a Moshi from a fresh builder with no added adapters.
     */
    public static MoshiAdapterFactory create() {
        Moshi.Builder builder = new Moshi.Builder();
        Moshi moshi = new Moshi(builder);
        Objects.requireNonNull(moshi, "moshi == null");
        return new MoshiAdapterFactory(moshi);
    }

    private MoshiAdapterFactory(Moshi moshi) {
        this.moshi = moshi;
        this.lenient = false;
        this.nullSafe = false;
        this.failOnUnknown = false;
    }

    @Override
    public final BodyConverter<ResponseContent, ?> responseBodyConverter(Type type, Annotation[] annotations, ApiClient apiClient) {
        Set qualifiersOf = qualifiersOf(annotations);
        return new MoshiResponseConverter<>(this.moshi.adapter(type, qualifiersOf, null));
    }

    @Override
    public final BodyConverter<?, RequestContent> requestBodyConverter(Type type, Annotation[] annotations) {
        Set qualifiersOf = qualifiersOf(annotations);
        return new MoshiRequestConverter<>(this.moshi.adapter(type, qualifiersOf, null));
    }

    private static Set<? extends Annotation> qualifiersOf(Annotation[] annotations) {
        // The set is created only when a qualifier appears, so a call with none returns the shared
        // empty set; a LinkedHashSet keeps the annotations in order.
        LinkedHashSet linkedHashSet = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(QualifierAnnotation.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet();
                }
                linkedHashSet.add(annotation);
            }
        }
        return linkedHashSet != null ? Collections.unmodifiableSet(linkedHashSet) : Collections.emptySet();
    }
}
