package o;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/** Common version extractor for Firebase's library version component provider. */
public final class CommonVersionExtractor
    implements LibraryVersionComponent.VersionExtractor {
  /**
   * Eager singleton, with the private constructor preventing other instances.
   */
  private static final CommonVersionExtractor INSTANCE = new CommonVersionExtractor();

  private CommonVersionExtractor() {}

  /** Returns the singleton version extractor instance. */
  public static LibraryVersionComponent.VersionExtractor getInstance() {
    return INSTANCE;
  }

  @Override
  public final String extract(Object context) {
    // The argument must be an Android Context; anything else throws ClassCastException.
    return FirebaseCommonRegistrar.INotificationSideChannel$Default((Context) context);
  }
}
