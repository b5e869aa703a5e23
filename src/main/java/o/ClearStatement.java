/*
 * Supplies the SQL for a SqlStatement built from a QuerySpec: a DELETE that removes the
 * MyInfoRawPersonData rows whose dataKey equals the one bound argument.
 */
package o;

final class ClearStatement extends SqlStatement {
   private static int sqlCounter = 1;
   private static int sqlFlag;

   ClearStatement(QuerySpec spec) {
      super(spec);
   }

   // The counter parity checks guard branches that deliberately throw.
   @Override
   public final String sql() {
      int counter = sqlFlag + 7;
      sqlCounter = counter % 128;
      if (counter % 2 == 0) {
         int trap = 74 / 0;
      }

      counter = sqlFlag + 13;
      sqlCounter = counter % 128;
      if (counter % 2 == 0) {
         int trap = 30 / 0;
      }

      // The single ? placeholder is the only parameter, so one dataKey value must be bound; if no
      // row has that key, nothing is deleted.
      return "DELETE FROM MyInfoRawPersonData WHERE dataKey = ?";
   }
}
