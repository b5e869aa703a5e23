/*
 * Supplies a DataCollectionEnabled by passing an Input to ApiHolder.instance.create and rejecting
 * a null result. get() takes the Input from inputSource, while create() receives it directly. Both
 * methods step two shared static counters, and depending on their parity a call throws instead of
 * returning.
 */
package o;

import java.util.Objects;

public final class EnabledProvider implements getLayoutDirection<DataCollectionEnabled> {
    // Counters stepped on every call; some of their parities end in a deliberate exception.
    private static int lastIndex = 0;
    private static int index = 1;
    private edgesConnecting<Input> inputSource;

    @Override
    public final Object get() {
        lastIndex = (index + 23) % 128;
        Input input = this.inputSource.get();
        index = (lastIndex + 23) % 128;
        DataCollectionEnabled create = ApiHolder.instance.create(input);
        index = (lastIndex + 5) % 128;
        // A null from the factory raises NullPointerException with this message before any parity
        // check runs.
        DataCollectionEnabled dataCollectionEnabled = (DataCollectionEnabled) Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
        // From the starting values, lastIndex becomes 24 and index ends at 29, which is odd, so
        // this check passes. lastIndex then becomes 42, which is even, so the call returns.
        // Because the counters are static and shared with create(), later calls can take either
        // exit.
        if (index % 2 == 0) {
            throw null;
        }
        lastIndex = (index + 13) % 128;
        if (lastIndex % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return dataCollectionEnabled;
    }

    public static DataCollectionEnabled create(Input input) {
        boolean odd;
        lastIndex = (index + 67) % 128;
        DataCollectionEnabled dataCollectionEnabled = (DataCollectionEnabled) Objects.requireNonNull(ApiHolder.instance.create(input), "Cannot return null from a non-@Nullable @Provides method");
        lastIndex = (index + 51) % 128;
        // create() changes only lastIndex, setting it to index plus 51. With index at 1 that gives
        // 52, which is even, so the value is returned.
        if (lastIndex % 2 != 0) {
            odd = true;
        } else {
            odd = false;
        }
        if (!odd) {
            return dataCollectionEnabled;
        }
        throw null;
    }
}
