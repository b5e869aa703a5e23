/*
 * Thread-safe per-key cache of FirebaseFunctions instances, each built from the shared context,
 * the serializer and the app's project id.
 */
package o;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.functions.FirebaseFunctions;

import java.util.HashMap;
import java.util.Map;

public class FunctionsComponent {

  private final Context context;
  private final FunctionsSerializer serializer;
  private final FirebaseApp app;
  private final Map<String, FirebaseFunctions> functionsByName;

  public FunctionsComponent(Context context, FunctionsSerializer serializer, FirebaseApp app) {
    functionsByName = new HashMap<>();
    this.context = context;
    this.serializer = serializer;
    this.app = app;
  }

  /**
   * Returns the cached FirebaseFunctions for regionOrCustomDomain, creating it on first use.
   */
  public final FirebaseFunctions getInstance(String regionOrCustomDomain) {
    // The lock on this makes the check and the put atomic, so two threads asking for the same key
    // get one shared instance.
    synchronized (this) {
      FirebaseFunctions functions = functionsByName.get(regionOrCustomDomain);
      // The project id is read on every call, but it only affects instances created on a cache
      // miss.
      String projectId = app.getOptions().getProjectId();
      if (functions == null) {
        functions =
            new FirebaseFunctions(context, projectId, regionOrCustomDomain, serializer);
        functionsByName.put(regionOrCustomDomain, functions);
      }
      return functions;
    }
  }
}
