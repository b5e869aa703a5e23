/*
 * Immutable line and column pair compared by value. The only constructor is private and sets both
 * fields to -1, so the shared unknown instance is the one that callers get. Its hash is 31*-1 + -1
 * = -32.
 */
package app;

import java.io.Serializable;

public final class Position implements Serializable {
   private static final Position unknown = new Position();

   /**
    * Companion holds no state, and its public constructor ignores the byte argument.
    */
   public static final Position.Companion Companion = new Position.Companion((byte) 0);

   private final int line;
   private final int column;

   private Position() {
      this.line = -1;
      this.column = -1;
   }

   public static final Position getUnknown() {
      return unknown;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Position)) {
         return false;
      } else {
         Position position = (Position) other;
         return this.line == position.line && this.column == position.column;
      }
   }

   @Override
   public int hashCode() {
      int result = this.line;
      result = 31 * result + Integer.hashCode(this.column);
      return result;
   }

   @Override
   public String toString() {
      return "Position(line=" + this.line + ", column=" + this.column + ')';
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }
}
