/*
 * Holds a copied list of Subtitle objects and looks one up by class.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class SubtitleList {
    private final List<Subtitle> subtitles;

    public SubtitleList(List<Subtitle> subs) {
        // Copied, so later changes to subs are not seen.
        subtitles = new ArrayList<>(subs);
    }

    public <T extends Subtitle> T getSubtitle(Class<T> type) {
        for (Subtitle sub : subtitles) {
            // Exact class only; subclasses are skipped and the first match wins.
            if (sub.getClass() == type) {
                return (T) sub;
            }
        }
        return null;
    }

    public boolean hasSubtitle(Class<? extends Subtitle> type) {
        for (Subtitle sub : subtitles) {
            // Subclasses count here, unlike getSubtitle.
            if (type.isAssignableFrom(sub.getClass())) {
                return true;
            }
        }
        return false;
    }
}
