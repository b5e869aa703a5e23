/*
 * Singleton that pulls a library version string out of an Android Context by handing the context
 * to FirebaseCommonRegistrar. getInstance returns the one shared instance, which keeps no state.
 */
package app;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class ContextVersionExtractor implements LibraryVersionComponent.VersionExtractor<Context> {

  private static final ContextVersionExtractor INSTANCE = new ContextVersionExtractor();

  /**
   * The private constructor means INSTANCE is the only object of this class.
   */
  private ContextVersionExtractor() {}

  public static LibraryVersionComponent.VersionExtractor<Context> getInstance() {
    return INSTANCE;
  }

  @Override
  public String extract(Context context) {
    return FirebaseCommonRegistrar.INotificationSideChannel(context);
  }
}
