/*
 * Passes each input, cast to Float, to FloatHandler.handle together with the stored handler.
 */
package app;

final public class FloatForwarder implements Consumer {

  private FloatHandler handler;
  // Call counter that is only ever written
  private static int cursorBase;
  private static int cursor = 1;

  public
  FloatForwarder( final FloatHandler handler ) {
    this.handler = handler;
  }

  @Override
  public final void accept( final Object input ) {
    cursor = (cursorBase + 93) % 128;

    // A non-Float input makes this cast throw ClassCastException.
    FloatHandler.handle(this.handler, (Float)input);

    cursor = (cursorBase + 95) % 128;
  }
}
