/*
 * Splits text into an unmodifiable list of pieces. The strategy is built around either a single
 * separator character or a compiled pattern. splitToList drains the strategy's iterator, passing
 * it both this splitter and the text.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TextSplitter {
    private final SplitStrategy strategy;
    final CharFilter charFilter;

    public static TextSplitter onChar(char c) {
        return new TextSplitter(new CharSplitStrategy(new SingleCharFilter(c)));
    }

    public static TextSplitter onPattern(String str) {
        AndroidUtilsLight pattern = PatternCompiler.compile(str);
        // Throws IllegalArgumentException when the compiled pattern matches the empty string.
        if (!((ClientLibraryUtils) pattern.cancelAll("")).INotificationSideChannel.matches()) {
            return new TextSplitter(new PatternSplitStrategy(pattern));
        }
        Object[] objArr = {pattern};
        throw new IllegalArgumentException(GoogleSignInAccount.cancel("The pattern may not match the empty string: %s", objArr));
    }

    public final List<String> splitToList(CharSequence charSequence) {
        // Null text throws NullPointerException before the strategy runs.
        java.util.Objects.requireNonNull(charSequence);
        Iterator<String> it = this.strategy.iterator(this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    private TextSplitter(SplitStrategy splitStrategy) {
        // charFilter is always the default filter, whichever strategy is chosen.
        DefaultCharFilter defaultCharFilter = DefaultCharFilter.INSTANCE;
        this.strategy = splitStrategy;
        this.charFilter = defaultCharFilter;
    }
}
