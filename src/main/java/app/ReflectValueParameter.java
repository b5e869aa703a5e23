/*
 * Adapts one reflected parameter to JavaValueParameter. Its type is the ReflectType given at
 * construction, its annotations are resolved from the raw array through AnnotationLookup on each
 * call, and its name may be absent.
 */
package app;

import java.lang.annotation.Annotation;
import java.util.Collection;

public final class ReflectValueParameter extends ReflectElement implements JavaValueParameter {
   private final ReflectType owner;
   private final Annotation[] annotations;
   private final String name;
   private final boolean varargs;

   @Override
   public JavaType getType() {
      return (JavaType)this.owner;
   }

   @Override
   public Collection getAllAnnotations() {
      return (Collection)AnnotationLookup.getAnnotations(this.annotations);
   }

   @Override
   public JavaAnnotation findAnnotation(QualifiedName fqName) {
      return (JavaAnnotation)AnnotationLookup.findAnnotation(this.annotations, fqName);
   }

   public ReflectValueParameter(ReflectType owner, Annotation[] annotations, String name, boolean varargs) {
      this.owner = owner;
      this.annotations = annotations;
      this.name = name;
      this.varargs = varargs;
   }

   @Override
   public boolean isVararg() {
      return this.varargs;
   }

   @Override
   public Name getName() {
      // A null stored name gives a null Name rather than an exception.
      String name = this.name;
      if (name == null) {
         return null;
      }
      // Names starting with '<' are special names
      if (name.startsWith("<")) {
         return Name.special(name);
      }
      // Ordinary names become non-special Name instances.
      return new Name(name, false);
   }

   @Override
   public String toString() {
      // Puts "vararg " before the name of a varargs parameter, then appends the owner type.
      return this.getClass().getName() + ": " + (this.varargs ? "vararg " : "") + this.getName() + ": " + this.owner;
   }

   @Override
   public boolean isDeprecated() {
      // Parameters built here are never reported as deprecated.
      return false;
   }
}
