/*
 * Describes a referenced type as Class 'name', reading the name through typeRef's type info, and
 * reports DescriptorKind.INSTANCE as its kind.
 */
package o;

public final class TypeDescription implements Describable {
   public final TypeRef typeRef;

   public TypeDescription(TypeRef typeRef) {
      this.typeRef = typeRef;
   }

   @Override
   public final String describe() {
      StringBuilder builder = new StringBuilder();
      builder.append("Class '");
      // A null name goes to two reporters with code 4; if they return, StringBuilder appends it as
      // the text null.
      String name = this.typeRef.getType().getInfo().name.value;
      if (name == null) {
         ErrorReporter.reportNull(4);
      }

      if (name == null) {
         FailureReporter.report(4);
      }

      builder.append(name);
      builder.append('\'');
      return builder.toString();
   }

   @Override
   public final DescriptorKind getKind() {
      return DescriptorKind.INSTANCE;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append(": ");
      builder.append(this.typeRef);
      return builder.toString();
   }
}
