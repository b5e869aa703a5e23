/*
 * Maps a PairedStats to the first fragment of the package named by SafeLazyHolder.getReference()
 * that is a PatternFilenameFilter; SafeLazyHolder uses the shared INSTANCE as its default mapper.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

final class FirstMatchingMapper extends LambdaBase implements Callback1 {
    FirstMatchingMapper() {
        super(1);
    }
    public static final FirstMatchingMapper INSTANCE = new FirstMatchingMapper();

    @Override
    public final Object invoke(Object stats) {
        Iterable<PackageFragment> fragments = (Iterable) ((PairedStats) stats)
                .getPackage(SafeLazyHolder.getReference()).getFragments();
        Collection matches = (Collection) new ArrayList<>();
        for (Object fragment : fragments) {
            if (fragment instanceof PatternFilenameFilter) {
                matches.add(fragment);
            }
        }
        List list = (List) matches;
        // When no fragment matches, the call throws NoSuchElementException rather than returning
        // null.
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return (PatternFilenameFilter) list.get(0);
    }
}
