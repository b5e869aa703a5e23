package o;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

/**
 * Provides a way to check whether a given {@link Paint} can draw a given {@link String}.
 *
 * <p>Before API 23 there is no native way to do this, so the check is approximated by measuring the text.</p>
 */
public final class GlyphSupport {

    // Cache for rect to avoid too many object creation.
    private static final ThreadLocal<RectPair<Rect, Rect>> RECT_CACHE = new ThreadLocal<>();

    /**
     * Utility function to determine whether or not the {@link Paint} will be able to draw the {@link String}.
     *
     * <p>On API 23 and above this delegates to {@link Paint#hasGlyph(String)}.</p>
     *
     * If the given string is a single whitespace character, this will return {@code true}.
     *
     * @param paint The paint used to check if the graphemes are available.
     * @param text  The text to be tested.
     * @return {@code true} if the glyphs of the given {@link String} are contained in the {@link Paint}, {@code false}
     * otherwise.
     */
    public static boolean hasGlyph(final Paint paint, final String text) {
        // On API 23 and above the platform check decides everything; the measuring heuristics
        // below only run on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return paint.hasGlyph(text);
        }
        /* If the String is whitespace, we will say it's good */
        if (text.length() == 1 && Character.isWhitespace(text.charAt(0))) {
            return true;
        }

        /* We take the width of a known glyph not in the font, and the width of the measure text */
        final float missingGlyphWidth = paint.measureText("\uDB3F\uDFFD");
        // The width of "m" caps multi-code-point text: if "m" measures 10, a sequence wider than
        // 20 is rejected.
        final float mWidth = paint.measureText("m");
        final float textWidth = paint.measureText(text);

        /* If the textWidth is 0, we know that the glyph does not exist */
        if (textWidth == 0f) {
            return false;
        }

        /*
         * This means that the String provided contains multiple codePoints.
         * We're not going into too much details here. All we do is make sure it isn't too wide and measure it
         * individually, in an attempt to see if it covers many smaller glyphs, or one large one.
         */
        if (text.codePointCount(0, text.length()) > 1) {
            /* If the String width is bigger that two "m"s, we will say it's not ok */
            if (textWidth > mWidth * 2) {
                return false;
            }

            /*
             * If the string width is at least the width of the characters measured individually, it is not
             * drawn as one combined glyph.
             */
            float measuredLength = 0;
            // Stepping by charCount keeps a surrogate pair together, so each code point is
            // measured once rather than as two halves.
            for (int i = 0; i < text.length(); i = i + Character.charCount(text.codePointAt(i))) {
                measuredLength += paint.measureText(text, i, i + Character.charCount(text.codePointAt(i)));
            }

            // A combined glyph draws narrower than its parts added up; equal or greater width
            // means the parts were drawn separately.
            if (textWidth >= measuredLength) {
                return false;
            }
        }

        /* If the glyph is known to exist */
        if (textWidth != missingGlyphWidth) {
            // Zero width was already rejected, so any width other than the missing glyph's counts
            // as drawable.
            return true;
        }

        /*
         * At this point the String has exactly the width of the missing glyph.
         * Yet, it still could be a defined character. In this case, the bounds of the
         * String and the bounds of the missing character should be different.
         */
        final RectPair<Rect, Rect> rectPair = obtainRects();
        // Bounds are compared only when the widths tie; equal bounds are taken as the missing
        // glyph.
        paint.getTextBounds("\uDB3F\uDFFD", 0, 2, rectPair.first);
        paint.getTextBounds(text, 0, text.length(), rectPair.second);

        return !rectPair.first.equals(rectPair.second);
    }

    /**
     * Returns this thread's pair, emptied first; it is reused, so a caller must not keep it past
     * its next call on the same thread.
     */
    private static RectPair<Rect, Rect> obtainRects() {
        RectPair<Rect, Rect> localRects = RECT_CACHE.get();
        if (localRects == null) {
            localRects = new RectPair<>(new Rect(), new Rect());
            RECT_CACHE.set(localRects);
        } else {
            localRects.first.setEmpty();
            localRects.second.setEmpty();
        }
        return localRects;
    }
}
