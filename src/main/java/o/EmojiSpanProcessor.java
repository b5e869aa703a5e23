/*
 * Finds emoji sequences in a text range by walking an EmojiMetadataTree one code point at a time,
 * and marks each match with a span from the span factory. In apply, SegmentState.transition says
 * whether to skip a code point, extend the open match, or close a finished one, and apply moves
 * its start and current indexes to match. A match gets a span when replaceAll is set or hasGlyph
 * finds no system glyph, up to maxEmojiCount spans. PaintHolder supplies the paint and a
 * per-thread builder for that glyph check.
 */
package o;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.SparseArray;

import java.util.Arrays;

final class EmojiSpanProcessor {

    private final EmojiSupport.SpanFactory spanFactory;
    private final EmojiMetadataTree emojiFactory;
    /**
     * Code points that the useDefault rule in endsEmoji must skip; binarySearch needs them in
     * ascending order, and null skips none.
     */
    private final int[] excluded;
    private final boolean flag;

    private PaintHolder paintHolder;

    public static final class PaintHolder {

        /**
         * One builder per thread, so concurrent glyph checks do not share one; builder() creates
         * it on first use.
         */
        private static final ThreadLocal<StringBuilder> builders = new ThreadLocal<>();
        final TextPaint paint;

        PaintHolder() {
            paint = new TextPaint();
            paint.setTextSize(10);
        }

        static StringBuilder builder() {
            if(builders.get() == null) {
                builders.set(new StringBuilder());
            }

            return builders.get();
        }
    }

    static final class SegmentState {

        private final EmojiMetadataTree.Node initial;

        private final boolean useDefault;
        private final int[] excluded;
        /**
         * 1 while no match is open, 2 while a match is being extended.
         */
        int state = 1;
        /**
         * Code points matched since state became 2; U+FE0F does not raise it, so one emoji plus a
         * selector still counts 1.
         */
        int count;
        /**
         * Code point from the previous transition call, read by endsEmoji before it is
         * overwritten.
         */
        private int lastCodePoint;
        EmojiMetadataTree.Node current;
        EmojiMetadataTree.Node result;

        SegmentState(final EmojiMetadataTree.Node initial1, final boolean b, final int[] excluded1) {
            initial = initial1;
            current = initial1;
            useDefault = b;
            excluded = excluded1;
        }

        /**
         * Example with a tree path A then B and data on B: A opens a match (count 1, returns 2), B
         * extends it (count 2), and an unrelated C closes it with result B and returns 3, so C is
         * not consumed and is fed again with state 1.
         */
        final int transition(final int codePoint) {
            final SparseArray<EmojiMetadataTree.Node> children = current.children;
            EmojiMetadataTree.Node next = null;
            if (children != null) {
                next = children.get(codePoint);
            }

            // 1: restart after this code point, 2: extend the current match,
            // 3: the match kept in result ended before this code point
            int action = 3;
            if (state != 2) {
                if (next != null) {
                    state = 2;
                    current = next;
                    count = 1;
                    action = 2;
                } else {
                    state = 1;
                    current = initial;
                    count = 0;
                    action = 1;
                }
            } else if (next != null) {
                current = next;
                count++;
                action = 2;
            } else if (codePoint == 65038) {
                // text presentation selector
                state = 1;
                current = initial;
                count = 0;
                action = 1;
            } else if (codePoint == 65039) {
                // emoji presentation selector
                action = 2;
            } else if (current.data == null) {
                state = 1;
                current = initial;
                count = 0;
                action = 1;
            } else if (count == 1) {
                if (endsEmoji()) {
                    result = current;
                    state = 1;
                    current = initial;
                    count = 0;
                } else {
                    state = 1;
                    current = initial;
                    count = 0;
                    action = 1;
                }
            } else {
                result = current;
                state = 1;
                current = initial;
                count = 0;
            }
            lastCodePoint = codePoint;
            return action;
        }

        /**
         * Yes for default emojis, when the previous code point was U+FE0F, or under useDefault
         * unless the first code point is in excluded.
         */
        final boolean endsEmoji() {
            if (current.data.metadata().isDefaultEmoji()) {
                return true;
            }
            if (lastCodePoint == 65039) {
                return true;
            }
            if (useDefault) {
                if (excluded == null) {
                    return true;
                }
                int codePoint = current.data.metadata().codepointAt(0);
                if (Arrays.binarySearch(excluded, codePoint) < 0) {
                    return true;
                }
            }
            return false;
        }
    }

    EmojiSpanProcessor(final EmojiMetadataTree emojiFactory1, final EmojiSupport.SpanFactory spanFactory1, final boolean flag1, final int[] excluded) {
        paintHolder = new PaintHolder();
        spanFactory = spanFactory1;
        emojiFactory = emojiFactory1;
        flag = flag1;
        this.excluded = excluded;
    }

    final CharSequence apply(final CharSequence charSequence, int start, int end, int maxEmojiCount,
                             final boolean replaceAll) {
        // Batch edits opened here are closed in the finally block, on early return or exception
        // too.
        final boolean isBatchSpannable = charSequence instanceof BatchSpannable;
        if (isBatchSpannable) {
            ((BatchSpannable) charSequence).beginBatchEdit();
        }

        try {
            Spannable spannable = null;
            if (isBatchSpannable || charSequence instanceof Spannable) {
                spannable = (Spannable) charSequence;
            } else if (charSequence instanceof Spanned && ((Spanned) charSequence).nextSpanTransition(start - 1, end + 1, EmojiSpanBase.class) <= end) {
                spannable = new SpannableString(charSequence);
            }

            if (spannable != null) {
                final EmojiSpanBase[] spans = spannable.getSpans(start, end, EmojiSpanBase.class);
                if (spans != null && spans.length > 0) {
                    for (final EmojiSpanBase span : spans) {
                        final int spanStart = spannable.getSpanStart(span);
                        final int spanEnd = spannable.getSpanEnd(span);
                        // Overlapping emoji spans are removed so they get matched again, and the
                        // range widens to cover them; a span starting exactly at end is kept.
                        if (spanStart != end) {
                            spannable.removeSpan(span);
                        }
                        start = Math.min(spanStart, start);
                        end = Math.max(spanEnd, end);
                    }
                }
            }

            if (start == end || start >= charSequence.length()) {
                return charSequence;
            }

            if (maxEmojiCount != Integer.MAX_VALUE && spannable != null) {
                // Emoji spans already in the whole text count against the limit; Integer.MAX_VALUE
                // means no limit.
                maxEmojiCount -= spannable.getSpans(0, spannable.length(), EmojiSpanBase.class).length;
            }

            final SegmentState segment = new SegmentState(emojiFactory.root, flag, excluded);
            int codePoint = Character.codePointAt(charSequence, start);
            int addedCount = 0;
            int current = start;
            while (current < end && addedCount < maxEmojiCount) {
                switch (segment.transition(codePoint)) {
                    case 1:
                        // Skips the code point at start, which after a failed multi-code-point
                        // match backtracks to just past its first code point.
                        start += Character.charCount(Character.codePointAt(charSequence, start));
                        current = start;
                        if (current < end) {
                            codePoint = Character.codePointAt(charSequence, current);
                        }
                        break;
                    case 2:
                        current += Character.charCount(codePoint);
                        if (current < end) {
                            codePoint = Character.codePointAt(charSequence, current);
                        }
                        break;
                    case 3:
                        if (replaceAll || !hasGlyph(charSequence, start, current, segment.result.data)) {
                            if (spannable == null) {
                                spannable = new SpannableString(charSequence);
                            }
                            spannable.setSpan(spanFactory.createSpan(segment.result.data), start, current,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            addedCount++;
                        }
                        // codePoint is left as is, so the code point that closed the match is fed
                        // again from state 1.
                        start = current;
                        break;
                }
            }

            // a match may still be pending when the end of the range is reached
            if (segment.state == 2 && segment.current.data != null
                    && (segment.count > 1 || segment.endsEmoji())
                    && addedCount < maxEmojiCount
                    && (replaceAll || !hasGlyph(charSequence, start, current, segment.current.data))) {
                if (spannable == null) {
                    spannable = new SpannableString(charSequence);
                }
                spannable.setSpan(spanFactory.createSpan(segment.current.data), start, current,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return spannable != null ? spannable : charSequence;
        } finally {
            if (isBatchSpannable) {
                ((BatchSpannable) charSequence).endBatchEdit();
            }
        }
    }

    /**
     * Below API 23, an emoji added after the running SDK level is reported missing without
     * testing; otherwise the test runs once per EmojiData and its outcome is cached in glyphState.
     */
    private boolean hasGlyph(final CharSequence charSequence, final int start, final int end, final EmojiData localGlyphId) {
        if (Build.VERSION.SDK_INT < 23 && localGlyphId.metadata().sdkAdded() > Build.VERSION.SDK_INT) {
            return false;
        }
        // glyphState: 0 = not checked yet, 1 = no glyph, 2 = has glyph
        if (localGlyphId.glyphState == 0) {
            final PaintHolder paintHolder = this.paintHolder;
            final StringBuilder builder = PaintHolder.builder();
            // Clears text left from the previous check on this thread's shared builder.
            builder.setLength(0);
            for (int i = start; i < end; ++i) {
                builder.append(charSequence.charAt(i));
            }
            localGlyphId.glyphState = (GlyphChecker.hasGlyph(paintHolder.paint, builder.toString()) ? 2 : 1);
        }
        return localGlyphId.glyphState == 2;
    }
}
