/*
 * Declares accessors, narrows the return types of two inherited getters, and adds a method that
 * yields a descriptor for a given primitive factory.
 */
package o;

import java.util.List;

public interface Descriptor extends LongMath {
   boolean isEnabled();

   Modulus getModulus();

   @Override
   List<DescriptorItem> getItems();

   @Override
   KeyRecord getKeyData();

   LinearTransformation getTransformation();

   Descriptor withFactory(PrimitiveFactory factory);
}
