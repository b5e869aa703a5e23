/*
 * Collects device details into a string map when the object is built. It stores the time zone ID
 * under tz, the display language under lang and, if the builder has a context, the screen size
 * under res. All values are gathered once in the private constructor, which is reached through the
 * public one that ignores its byte argument. Creation is then logged.
 */
package o;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class SubjectInfo {
  private static String subject = "Subject";
  public HashMap<String, String> params = new HashMap<>();

  public static final class Builder {
    public Context context = null;
  }

  public SubjectInfo(Builder builder, byte marker) {
    this(builder);
  }

  private SubjectInfo(Builder builder) {
    String tz = Calendar.getInstance().getTimeZone().getID();
    this.params.put("tz", tz);
    // Stores the language name as shown in the default locale, not a code, for example English
    // rather than en.
    String language = Locale.getDefault().getDisplayLanguage();
    this.params.put("lang", language);
    if (builder.context != null) {
      // Looks up the window service by its string name; getSystemService returns Object, hence the
      // cast.
      Display display =
          ((WindowManager) builder.context.getSystemService("window")).getDefaultDisplay();
      Point screenResolution = new Point();
      // Display.getSize exists from API 13, so older levels read width and height from the older
      // getters.
      if (Build.VERSION.SDK_INT >= 13) {
        display.getSize(screenResolution);
        putResolution(screenResolution.x, screenResolution.y);
      } else {
        int width = display.getWidth();
        int height = display.getHeight();
        putResolution(width, height);
      }
    }
    // Subject Info created
    TrackerLogger.log(subject, "Subject created successfully.");
  }

  private void putResolution(int width, int height) {
    // Joins width and height with an x; for example, 1080 and 1920 give 1080x1920.
    String res =
        new StringBuilder().append(Integer.toString(width)).append("x").append(Integer.toString(height)).toString();
    this.params.put("res", res);
  }
}
