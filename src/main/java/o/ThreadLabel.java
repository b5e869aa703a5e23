/*
 * Base for labels that print as a thread name, followed by the param map's formatted text in
 * parentheses when that text is non-empty: name "io" with text "x" gives "io (x)", with empty text
 * just "io".
 */
package o;

public abstract class ThreadLabel {
    private PlaybackStateCompat.ParamMap paramMap;
    private String threadName;

    protected ThreadLabel(String threadName, PlaybackStateCompat.ParamMap paramMap) {
        this.threadName = threadName;
        this.paramMap = paramMap;
    }

    @Override
    public String toString() {
        String details = paramMap.format();
        if ((details.length() > 0 ? 1 : 0) == 0) {
            return this.threadName;
        }
        return this.threadName + " (" + details + ')';
    }
}
