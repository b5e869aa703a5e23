/*
 * Wraps a java.lang.reflect.WildcardType as a JavaWildcardType. Its bound and direction are worked
 * out from the reflected bounds on each call, and it reports no annotations.
 */
package app;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.List;

public final class ReflectWildcardType extends ReflectType implements JavaWildcardType {
   private boolean deprecated;
   private final WildcardType wildcard;
   private final Collection<JavaAnnotation> elements;

   public ReflectWildcardType(WildcardType wildcard) {
      this.wildcard = wildcard;
      // Annotations are always the shared empty list.
      this.elements = (Collection) (List) EmptyList.INSTANCE;
   }

   @Override
   public JavaType getBound() {
      Type[] upperBounds = this.wildcard.getUpperBounds();
      Type[] lowerBounds = this.wildcard.getLowerBounds();
      // Only wildcards with at most one bound on each side are handled; more than one upper or
      // lower bound throws.
      if (upperBounds.length <= 1 && lowerBounds.length <= 1) {
         ReflectType bound;
         // A lower bound takes priority: for ? super String the upper bound is Object and is
         // ignored.
         if (lowerBounds.length == 1) {
            bound = ReflectType.Factory.create(ArrayUtil.single(lowerBounds));
         } else if (upperBounds.length == 1) {
            Type upperBound = ArrayUtil.single(upperBounds);
            // An upper bound of Object, as for a bare ?, is treated as no bound and gives null.
            bound = upperBound == null || !upperBound.equals(Object.class) ? ReflectType.Factory.create(upperBound) : null;
         } else {
            bound = null;
         }

         return (JavaType)bound;
      } else {
         String message = "Wildcard types with many bounds are not yet supported: " + this.wildcard;
         throw new UnsupportedOperationException(message);
      }
   }

   @Override
   protected Type getReflectType() {
      return (Type)this.wildcard;
   }

   @Override
   public boolean isExtends() {
      Type[] upperBounds = this.wildcard.getUpperBounds();
      Type firstBound = upperBounds.length == 0 ? null : upperBounds[0];
      // True unless the first upper bound is Object. So ? and ? super T report false, while ?
      // extends T, or a wildcard with no upper bounds, reports true.
      return !(firstBound != null && firstBound.equals(Object.class));
   }

   @Override
   public Collection<JavaAnnotation> getAllAnnotations() {
      return this.elements;
   }

   @Override
   public boolean isDeprecated() {
      return this.deprecated;
   }
}
