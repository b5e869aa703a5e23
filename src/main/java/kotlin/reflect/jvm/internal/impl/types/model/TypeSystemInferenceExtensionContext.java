/*
 * Declares an inference type-system context that extends the common-supertypes context and, in its
 * nested DefaultImpls holder, supplies static bodies for six operations inherited from
 * TypeSystemContext. Each helper takes the context as its first argument and a receiver marker as
 * its second, and forwards both unchanged to TypeSystemContext.DefaultImpls, so every result
 * matches the base context's.
 */
package kotlin.reflect.jvm.internal.impl.types.model;

import org.jetbrains.annotations.NotNull;

public interface TypeSystemInferenceExtensionContext extends TypeSystemCommonSuperTypesContext {

    /**
     * The context argument stands in for this, and the second parameter, named after its method,
     * is the receiver.
     */
    final class DefaultImpls {
        @NotNull
        public static TypeArgumentMarker get(@NotNull TypeSystemInferenceExtensionContext typeSystemInferenceExtensionContext, @NotNull TypeArgumentListMarker $this$get, int index) throws Throwable {
            // index is passed on unchanged with no range check here; the throws clause covers
            // whatever the delegate raises.
            return TypeSystemContext.DefaultImpls.get(typeSystemInferenceExtensionContext, $this$get, index);
        }

        public static boolean isMarkedNullable(@NotNull TypeSystemInferenceExtensionContext typeSystemInferenceExtensionContext, @NotNull KotlinTypeMarker isMarkedNullable) {
            return TypeSystemContext.DefaultImpls.isMarkedNullable(typeSystemInferenceExtensionContext, isMarkedNullable);
        }

        @NotNull
        public static TypeConstructorMarker typeConstructor(@NotNull TypeSystemInferenceExtensionContext typeSystemInferenceExtensionContext, @NotNull KotlinTypeMarker typeConstructor) {
            return TypeSystemContext.DefaultImpls.typeConstructor(typeSystemInferenceExtensionContext, typeConstructor);
        }

        @NotNull
        public static SimpleTypeMarker lowerBoundIfFlexible(@NotNull TypeSystemInferenceExtensionContext typeSystemInferenceExtensionContext, @NotNull KotlinTypeMarker lowerBoundIfFlexible) {
            return TypeSystemContext.DefaultImpls.lowerBoundIfFlexible(typeSystemInferenceExtensionContext, lowerBoundIfFlexible);
        }

        @NotNull
        public static SimpleTypeMarker upperBoundIfFlexible(@NotNull TypeSystemInferenceExtensionContext typeSystemInferenceExtensionContext, @NotNull KotlinTypeMarker upperBoundIfFlexible) {
            return TypeSystemContext.DefaultImpls.upperBoundIfFlexible(typeSystemInferenceExtensionContext, upperBoundIfFlexible);
        }

        /**
         * Declares throws Throwable like get, since both forward argument-list queries to the same
         * delegate.
         */
        public static int size(@NotNull TypeSystemInferenceExtensionContext typeSystemInferenceExtensionContext, @NotNull TypeArgumentListMarker size) throws Throwable {
            return TypeSystemContext.DefaultImpls.size(typeSystemInferenceExtensionContext, size);
        }
    }
}
