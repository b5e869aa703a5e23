/*
 * A singletonIterator whose type is always Iterators.DEFAULT. The public constructor leaves the
 * list, string, set, map and newPriorityQueue parts null.
 */
package o;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MapMaker extends singletonIterator
{
    static {
        final Set<String> set = new HashSet<String>();
        set.add("");
        set.add("");
        set.add("");
        set.add("crit");
        Collections.unmodifiableSet(set);
    }
    
    public MapMaker() {
        // Every optional part starts as null here.
        this(null, null, null, null, null);
    }
    
    private MapMaker(final Lists list, final String s, final Set<String> set, final Map<String, Object> map, final newPriorityQueue newPriorityQueue) {
        // The type is fixed to Iterators.DEFAULT, matching what getType reports.
        super(Iterators.DEFAULT, list, s, set, map, newPriorityQueue);
    }
    
    @Override
    public final Iterators getType() {
        return Iterators.DEFAULT;
    }
}
