/*
 * Records the second throwable as suppressed on the first, via addSuppressed.
 */
package o;

final class AddSuppressedHandler extends ThrowableHandler {
  @Override
  public final void handle(Throwable throwable, Throwable suppressed) {
    throwable.addSuppressed(suppressed);
  }
}
