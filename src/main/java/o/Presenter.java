/*
 * Declares an interface taking a Menu, plus a nested View interface for items.
 */
package o;

public interface Presenter {
   void initialize(Menu menu);

   interface View {
      void initialize(Item item, int type);

      Item getItemData();

      boolean prefersCondensedTitle();
   }
}
