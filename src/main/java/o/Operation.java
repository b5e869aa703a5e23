/*
 * Abstract base for operations bound to a Session subtype D. Subclasses must supply the session,
 * report readiness and execute with extras, a callback and a holder. Cancellation does nothing and
 * extras are null unless overridden.
 */
package o;

import android.os.Bundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class Operation<D extends Session> {
  public abstract Session execute(D session, Bundle extras, Callback callback, Holder holder);

  public abstract D getSession();

  public abstract boolean isReady();

  public void onCancel(Bundle extras) {}

  public Bundle getExtras() {
    return null;
  }

  public interface Holder extends Iterable {}

  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.TYPE})
  public @interface Metadata {
    String value();
  }
}
