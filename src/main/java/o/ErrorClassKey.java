/*
 * Holds an enum entry as a class id plus an entry name, kept both as the constant's pair value and
 * in separate fields. getType resolves the class in the module and falls back to an error type
 * that names the entry.
 */
package o;

public final class ErrorClassKey extends ConstantValue<Pair<? extends ClassId, ? extends Name>> {
   private final ClassId enumClass;
   public final Name name;

   public ErrorClassKey(ClassId enumClass, Name name) {
      super(new Pair<>(enumClass, name));
      this.enumClass = enumClass;
      this.name = name;
   }

   @Override
   public final ValueType getType(ModuleScope module) {
      Classifier classifier = ClassLookup.findClass(module, this.enumClass);
      ClassDescriptor descriptor;
      if (classifier instanceof ClassDescriptor) {
         descriptor = (ClassDescriptor)classifier;
      } else {
         descriptor = null;
      }

      SimpleType type = null;
      if (descriptor != null) {
         // A class that resolves but is not an enum class gets the same error type as one that
         // does not resolve at all.
         if (!DeclarationUtils.isEnumClass((Declaration)descriptor)) {
            descriptor = null;
         }

         if (descriptor != null) {
            type = descriptor.getDefaultType();
         }
      }

      return (ValueType)(type == null
            ? ErrorTypes.createErrorType("Containing class for error-class based enum entry " + this.enumClass + '.' + this.name)
            : type);
   }

   @Override
   public final String toString() {
      return new StringBuilder().append(this.enumClass.getShortName()).append('.').append(this.name).toString();
   }
}
