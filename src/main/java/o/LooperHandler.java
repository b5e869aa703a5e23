/*
 * A Handler subclass with no added behavior, offering the default and given-looper constructors.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
  public LooperHandler() {
    super();
  }

  public LooperHandler(final Looper looper) {
    super(looper);
  }
}
