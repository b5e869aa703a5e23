/*
 * Wraps a double constant, types it as the module's built-in Double class and prints it as source
 * text.
 */
package o;

public final class DoubleKey extends ConstantValue<Double> {
   public DoubleKey(double d) {
      super(d);
   }

   @Override
   public final ValueType getType(ModuleScope module) {
      BuiltIns builtIns = module.getBuiltIns();
      PrimitiveKind globalDouble = PrimitiveKind.DOUBLE;
      String typeName = globalDouble.typeName.identifier;
      SimpleType type = builtIns.getClassByName(typeName).getDefaultType();
      return (ValueType)type;
   }

   @Override
   public final String toString() {
      return ((Number)this.getValue()).doubleValue() + ".toDouble()";
   }
}
