/*
 * Throws a Kotlin null pointer exception whose stack trace starts at the caller. The frames that
 * belong to this helper class are cut off, so the report points at the failing call site rather
 * than at the helper.
 */
package o;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;

public class ExceptionThrower {
   private ExceptionThrower() {
   }

   public static void throwNpe() {
      throw trimStackTrace(new KotlinNullPointerException());
   }

   private static <T extends Throwable> T trimStackTrace(T throwable) {
      return trimStackTrace(throwable, ExceptionThrower.class.getName());
   }

   // drops every frame up to and including the last one of the given class
   static <T extends Throwable> T trimStackTrace(T throwable, String className) {
      StackTraceElement[] stackTrace = throwable.getStackTrace();
      int length = stackTrace.length;
      int lastMatch = -1;

      // Keeps the last matching frame, and trimming starts after it. For example, frames
      // [ExceptionThrower, ExceptionThrower, Caller] give lastMatch 1 and keep [Caller]. If no
      // frame matches, lastMatch stays -1 and the whole trace is kept.
      for(int index = 0; index < length; ++index) {
         if (className.equals(stackTrace[index].getClassName())) {
            lastMatch = index;
         }
      }

      throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastMatch + 1, length));
      return throwable;
   }
}
