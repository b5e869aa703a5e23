/*
 * Checks at class load whether libcore.io.Memory can be loaded and whether Robolectric is on the
 * classpath; isMemoryAvailable needs the first and not the second.
 */
package o;

public final class PlatformChecks {

    private static final Class<?> memoryClass = loadClass("libcore.io.Memory");

    private static final boolean isRobolectric = loadClass("org.robolectric.Robolectric") != null;

    PlatformChecks() {
    }

    public static boolean isMemoryAvailable() {
        return memoryClass != null && !isRobolectric;
    }

    static Class<?> getMemoryClass() {
        return memoryClass;
    }

    private static <T> Class<T> loadClass(String str) {
        try {
            // Any Throwable, linkage errors included, yields null.
            return (Class<T>) Class.forName(str);
        } catch (Throwable unused) {
            return null;
        }
    }
}
