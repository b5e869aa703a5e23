/*
 * Supplies a GcmEnabled by passing an Input to ApiHolder.instance.createGcm and rejecting a null
 * result. get() reads the Input from inputSource, and create() takes it as an argument. Both
 * methods step shared static counters, and get() throws when its first step leaves lastIndex odd.
 */
package o;

import java.util.Objects;

public final class GcmSenderIdProvider implements getLayoutDirection<GcmEnabled> {
    // Counters stepped on every call; an odd value in get() ends in a deliberate exception.
    private static int lastIndex = 0;
    private static int index = 1;
    private edgesConnecting<Input> inputSource;

    @Override
    public final Object get() {
        Input input;
        lastIndex = (index + 87) % 128;
        // When lastIndex is odd, this branch still reads the input but then throws
        // ArithmeticException. From index 1, lastIndex is (1 + 87) % 128 = 88, which is even, so
        // the first call takes the normal branch.
        if (!((lastIndex % 2 == 0 ? 'K' : '?') == 'K')) {
            edgesConnecting<Input> source = this.inputSource;
            input = (Input) source.get();
            throw new ArithmeticException("/ by zero");
        } else {
            input = this.inputSource.get();
        }
        // This adds 71 in effect. From lastIndex 88 that gives 159 % 128 = 31.
        index = ((lastIndex + 72) - 1) % 128;
        GcmEnabled createGcm = ApiHolder.instance.createGcm(input);
        lastIndex = (index + 15) % 128;
        GcmEnabled gcmEnabled = (GcmEnabled) Objects.requireNonNull(createGcm, "Cannot return null from a non-@Nullable @Provides method");
        index = (lastIndex + 21) % 128;
        return gcmEnabled;
    }

    /**
     * create() steps the counters but never branches on them, so only a null from createGcm makes
     * it fail.
     */
    public static GcmEnabled create(Input input) {
        index = (lastIndex + 41) % 128;
        GcmEnabled createGcm = ApiHolder.instance.createGcm(input);
        lastIndex = (index + 39) % 128;
        GcmEnabled gcmEnabled = (GcmEnabled) Objects.requireNonNull(createGcm, "Cannot return null from a non-@Nullable @Provides method");
        lastIndex = (index + 47) % 128;
        return gcmEnabled;
    }
}
