package o;

/**
 * The decoder of the strings that the code keeps encoded (two chars a step, under four key chars).
 * The encoded strings are not decoded here, so every call fails, as the code's path through them
 * fails without the decoder (see app.HiddenClasses for the hidden class names).
 */
public final class ImmutableMultiset$Builder {
    private ImmutableMultiset$Builder() {
    }

    public static void cancelAll(char[] block, char key1, char key2, char key3, char key4) {
        throw new UnsupportedOperationException("hidden string is not available");
    }
}
