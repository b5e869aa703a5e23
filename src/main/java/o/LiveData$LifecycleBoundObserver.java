/*
 * Wraps a File by passing it unchanged to the findFragmentByTag superclass.
 */
package o;

import java.io.File;

public final class LiveData$LifecycleBoundObserver
  extends findFragmentByTag<File>
{
  public LiveData$LifecycleBoundObserver(File file)
  {
    super(file);
  }
}
