/*
 * Abstract hook that receives two Throwables at once and leaves handling to subclasses.
 */
package o;

abstract class ThrowableHandler {
  public abstract void handle(Throwable first, Throwable second);
}
