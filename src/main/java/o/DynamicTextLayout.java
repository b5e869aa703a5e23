/*
 * Builds a StaticLayout from text, paint and width, with optional single-line ellipsizing. On API
 * 23 and up it configures StaticLayout.Builder from the instance fields. Below that it looks up a
 * StaticLayout constructor by reflection, caches it and the text-direction value in static fields
 * shared by all instances, and calls it. Callers set the package-private fields after construction
 * and before build, and any reflection failure surfaces as LayoutBuildException.
 */
package o;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Objects;

final class DynamicTextLayout {

   /**
    * Set to 1 on API 23 and up and to 0 otherwise; it is also the default hyphenationFrequency.
    */
   static final int USE_BUILDER;

   /**
    * Set only after both the constructor and textDirection are resolved, so a failed lookup is
    * tried again on the next build.
    */
   private static boolean reflectionInitialized;

   private static Constructor<StaticLayout> layoutConstructor;

   private static Object textDirection;

   private CharSequence text;

   private final TextPaint paint;

   private final int width;

   TextUtils.TruncateAt ellipsize;

   int maxLines;

   /**
    * Exclusive end index into the text; it starts at the full length and is clamped to the
    * laid-out text in build.
    */
   private int end;

   float lineSpacingMult;

   float lineSpacingAdd;

   Layout.Alignment alignment;

   int hyphenationFrequency;

   boolean includePad;

   boolean isRtl;

   static {
      USE_BUILDER = Build.VERSION.SDK_INT >= 23 ? 1 : 0;
   }

   DynamicTextLayout(CharSequence charSequence, TextPaint paint, int width) {
      text = charSequence;
      this.paint = paint;
      this.width = width;
      end = charSequence.length();
      alignment = Layout.Alignment.ALIGN_NORMAL;
      maxLines = Integer.MAX_VALUE;
      lineSpacingAdd = 0f;
      lineSpacingMult = 1f;
      hyphenationFrequency = USE_BUILDER;
      includePad = true;
      ellipsize = null;
   }

   public final StaticLayout build() throws LayoutBuildException {
      if (text == null)
         text = "";
      // A negative width is laid out as 0.
      int maxWidth = Math.max(0, width);
      CharSequence testTextLayout = text;
      // Single-line text is ellipsized up front to fit maxWidth. For example, a 40-character text
      // cut to 12 characters makes end 12 on the next line.
      if (maxLines == 1)
         testTextLayout =
          TextUtils.ellipsize(testTextLayout, paint, maxWidth, ellipsize);
      this.end = Math.min(testTextLayout.length(), this.end);
      if (Build.VERSION.SDK_INT >= 23) {
         // This overwrites the alignment field, so it stays ALIGN_OPPOSITE for later builds of the
         // same instance.
         if (isRtl && maxLines == 1)
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
         StaticLayout.Builder builder = StaticLayout.Builder.obtain(testTextLayout, 0, this.end,
          paint, maxWidth);
         builder.setAlignment(alignment);
         builder.setIncludePad(includePad);
         builder.setTextDirection(isRtl ? TextDirectionHeuristics.RTL
          : TextDirectionHeuristics.LTR);
         if (ellipsize != null)
            builder.setEllipsize(ellipsize);
         builder.setMaxLines(maxLines);
         // Line spacing is set only when it differs from the defaults of 0 and 1, and hyphenation
         // only when more than one line is allowed.
         if (lineSpacingAdd != 0f || lineSpacingMult != 1f)
            builder.setLineSpacing(lineSpacingAdd, lineSpacingMult);
         if (maxLines > 1)
            builder.setHyphenationFrequency(hyphenationFrequency);
         return builder.build();
      }
      // Older platforms: reach the hidden StaticLayout constructor through reflection, once.
      if (!reflectionInitialized)
         try {
            boolean newTextDir = isRtl;
            Class<?> textDirectionHeuristicCls;
            // API 18 and up can name TextDirectionHeuristic directly, while older platforms load
            // it and the RTL or LTR field by name.
            if (Build.VERSION.SDK_INT >= 18) {
               textDirectionHeuristicCls = TextDirectionHeuristic.class;
               textDirection = newTextDir ? TextDirectionHeuristics.RTL
                : TextDirectionHeuristics.LTR;
            } else {
               ClassLoader loader = DynamicTextLayout.class.getClassLoader();
               String textDirectionHeuristicsCanonicalName
                = isRtl ? "RTL" : "LTR";
               textDirectionHeuristicCls
                = loader.loadClass("android.text.TextDirectionHeuristic");
               Class<?> textDirectionHeuristicsCls
                = loader.loadClass("android.text.TextDirectionHeuristics");
               Field textDirField = textDirectionHeuristicsCls.getField(
               textDirectionHeuristicsCanonicalName);
               textDirection = textDirField.get(textDirectionHeuristicsCls);
            }
            layoutConstructor
             = StaticLayout.class.getDeclaredConstructor(CharSequence.class,
             Integer.TYPE, Integer.TYPE, TextPaint.class, Integer.TYPE,
             Layout.Alignment.class, textDirectionHeuristicCls,
             Float.TYPE, Float.TYPE, Boolean.TYPE, TextUtils.TruncateAt.class,
             Integer.TYPE, Integer.TYPE);
            layoutConstructor.setAccessible(true);
            reflectionInitialized = true;
         } catch (Exception exception) {
            throw new LayoutBuildException(exception);
         }
      try {
         Constructor<StaticLayout> cons = layoutConstructor;
         Objects.requireNonNull(cons);
         Constructor<StaticLayout> layoutConstructor = cons;
         Object newTextDir = textDirection;
         Objects.requireNonNull(newTextDir);
         // This path passes fixed spacing of 1 and 0 and a null TruncateAt, so lineSpacingMult,
         // lineSpacingAdd and ellipsize act only through the ellipsizing done above.
         return layoutConstructor.newInstance(testTextLayout, 0, end,
          paint, maxWidth, alignment, newTextDir, 1f, 0f, includePad,
           null, maxWidth, maxLines);
      } catch (Exception exception) {
         throw new LayoutBuildException(exception);
      }
   }

   static final class LayoutBuildException extends Exception {

      LayoutBuildException(Throwable cause) {
         // The message adds the cause's message to a fixed prefix, and the cause is kept for the
         // stack trace.
         super("Error thrown initializing StaticLayout "
          + cause.getMessage(), cause);
      }
   }
}
