/*
 * Defines a source of a list of names; its shared stateless implementation returns
 * ConstantHolder.EMPTY_LIST cast to List<String>.
 */
package o;

import java.util.List;

public interface ClassNameProvider {
   List<String> getNames();

   public static final class EmptyNames implements ClassNameProvider {
      public static final EmptyNames INSTANCE = new EmptyNames();

      private EmptyNames() {}

      @Override
      public final List<String> getNames() {
         return (List)ConstantHolder.EMPTY_LIST;
      }
   }
}
