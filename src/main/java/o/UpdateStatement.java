/*
 * Supplies the SQL for a SqlStatement built from a QuerySpec: a DELETE with no parameters that
 * removes every MyInfoRawPersonData row whose financial column equals 1.
 */
package o;

final class UpdateStatement extends SqlStatement {
   private static int sqlCounter;
   private static int sqlFlag;

   static {
      try {
         sqlCounter = 0;
         sqlFlag = 1;
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   UpdateStatement(QuerySpec spec) {
      super(spec);
   }

   // The counter parity check guards a branch that deliberately throws.
   @Override
   public final String sql() {
      int counter = sqlFlag + 113;
      sqlCounter = counter % 128;
      if (counter % 2 != 0) {
         int trap = 1 / 0;
      }

      counter = sqlFlag + 49;
      sqlCounter = counter % 128;
      // No arguments are bound; == is SQLite's equality operator, and the statement deletes
      // nothing when no row has financial set to 1.
      return "DELETE FROM MyInfoRawPersonData WHERE financial == 1";
   }
}
