package o;

import android.graphics.PointF;
import android.os.Build;
import android.view.ViewConfiguration;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;

/**
 * loadLibrary asks the class loader for a library path. With no path, it hands the name to
 * Runtime. Otherwise it reads the library, passes it through a resolved class, writes it to that
 * path and registers it.
 */
final class NativeLibraryLoader implements LibraryLoading.Loader {
    public static final byte[] scrambledBytes = {Byte.MAX_VALUE, -34, 54, -114, -1, -3, 12, 26, -27, 9, -14, 19, -15, -5};
    public static final int scrambledLength = 76;
    private static byte[] tableBytes = {38, -73, -19, 56, -3, -20, -3, -30, 23, -13, 10, -23, 11, 1, -9, -13, -7, -20, -31, 5, -15, 11, -62, 38, -3, -3, -13, -49, 63, -10, 6, -7, 0, -25, 2, -1, -1, -8, 9, -40, 29, -13, 0, -17, -2, -14};
    public static final int tableLength = 186;

    @Override
    public final void load(String path) {
        // Takes a full file path, unlike System.loadLibrary.
        System.load(path);
    }

    @Override
    public final String mapLibraryName(String name) {
        byte[] table = tableBytes;
        // A name with both the decoded prefix and the decoded suffix is returned unchanged. All
        // other names go through System.mapLibraryName.
        if (name.startsWith(decodeTable((short) table[34], (int) table[38], (int) table[32]))) {
            byte[] table2 = tableBytes;
            if (name.endsWith(decodeTable((short) table2[34], (int) table2[8], (int) (byte) -table2[22]))) {
                return name;
            }
        }
        return System.mapLibraryName(name);
    }

    @Override
    public final String[] getSupportedAbis() {
        // SUPPORTED_ABIS exists only from API 21. Before that, or when it is empty, CPU_ABI comes
        // first and CPU_ABI2 is added only when it is non-empty.
        if (Build.VERSION.SDK_INT < 21 || Build.SUPPORTED_ABIS.length <= 0) {
            String secondaryAbi = Build.CPU_ABI2;
            if (!(secondaryAbi == null || secondaryAbi.length() == 0)) {
                return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            return new String[]{Build.CPU_ABI};
        }
        return Build.SUPPORTED_ABIS;
    }

    @Override
    public final void loadLibrary(String name) {
        String resolvedName;
        try {
            name.getBytes(decodeTable((short) (tableBytes[19] - 1), (int) tableBytes[12], (int) tableBytes[8]));
            ClassLoader classLoader = NativeLibraryLoader.class.getClassLoader();
            try {
                byte seed = (byte) (scrambledBytes[4] + 1);
                // Looked up with getDeclaredMethod and made accessible, so a non-public method
                // taking one String can be invoked.
                Method lookupMethod = ClassLoader.class.getDeclaredMethod(decodeScrambled(seed, seed, seed), new Class[]{String.class});
                lookupMethod.setAccessible(true);
                resolvedName = (String) lookupMethod.invoke(classLoader, new Object[]{name});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // With no path from the class loader, the name goes to a Runtime method found by
            // decoded name, and nothing is extracted.
            if (resolvedName == null) {
                Object runtime;
                try {
                    runtime = Runtime.class.getMethod(decodeTable((short) tableBytes[38], (int) (byte) (tableLength & 0x60), (int) tableBytes[19]), new Class[0]).invoke(null, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    Runtime.class.getMethod(decodeTable((short) tableBytes[10], (int) tableBytes[35], (int) tableBytes[32]), new Class[]{String.class}).invoke(runtime, new Object[]{name});
                    return;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            InputStream resourceAsStream = NativeLibraryLoader.class.getClassLoader().getResourceAsStream(resolvedName);
            // When the file is not on the class path, a check on its name chooses between a jar
            // URL and opening it as a plain file.
            if (resourceAsStream == null) {
                byte first = tableBytes[32];
                byte second = tableBytes[35];
                String marker = decodeTable((short) first, (int) second, (int) (byte) (second & 0x4b));
                boolean matches;
                try {
                    matches = ((Boolean) String.class.getMethod(decodeTable((short) (byte) -tableBytes[16], (int) (byte) -tableBytes[33], (int) tableBytes[38]), new Class[]{CharSequence.class}).invoke(resolvedName, new Object[]{marker})).booleanValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (matches) {
                    resourceAsStream = ((JarURLConnection) new URL(new StringBuilder().append(decodeTable((short) (byte) -tableBytes[37], (int) (byte) -tableBytes[20], (int) tableBytes[34])).append(resolvedName).toString()).openConnection()).getInputStream();
                } else {
                    try {
                        resourceAsStream = (InputStream) FileInputStream.class.getDeclaredConstructor(String.class).newInstance(resolvedName);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            BufferedInputStream buffered = new BufferedInputStream(resourceAsStream);
            InputStream decoded;
            try {
                int repeatValue = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
                char slopValue = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 41892);
                // PointF.length(0, 0) is 0, so the last argument below is always 0.
                float length = PointF.length(0.0f, 0.0f);
                Class cls = (Class) ClassResolver.resolve(repeatValue, slopValue, length > 0.0f ? 1 : length == 0.0f ? 0 : -1);
                // The buffered stream is passed through a static method named "notify" on the
                // resolved class.
                decoded = (InputStream) cls.getMethod("notify", new Class[]{InputStream.class}).invoke(null, new Object[]{buffered});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Fixed buffer of 3954552 bytes, filled by a single read and written whole to
            // resolvedName.
            byte[] bytes = new byte[3954552];
            decoded.read(bytes);
            decoded.close();
            FileWriterUtil.writeBytes(resolvedName, bytes);
            byte[] table = tableBytes;
            // The key comes from the name's bytes in the same charset named at the start of the
            // method.
            NativeRegistry.register(NativeRegistry.key(name.getBytes(decodeTable((short) (table[19] - 1), (int) table[12], (int) table[8]))), resolvedName);
        } catch (Throwable th) {
            // Every throwable leaves this method unwrapped, checked ones included.
            throw sneakyThrow(th);
        }
    }

    // Decodes a string from the lookup table by running sums.
    private static String decodeTable(short last, int start, int seed) {
        // Output length is last + 1. The first byte is 108 - seed, and each later byte adds
        // table[index] + 6, reading from start + 5 onward. For example, seed 8 gives 100, and an
        // entry of -2 then adds 4.
        int index = start + 4;
        byte[] table = tableBytes;
        int value = 108 - seed;
        int size = last + 1;
        byte[] out = new byte[size];
        int end = size - 1;
        int pos;
        if (table == null) {
            int saved = index;
            pos = 0;
            value = end + saved + 6;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == end) {
                // With hibyte 0, each byte maps to a char from 0 to 255, so negative bytes become
                // chars 128 to 255.
                return new String(out, 0);
            }
            pos++;
            value = value + table[index] + 6;
        }
    }

    // Decodes a string from the scrambled bytes by running differences.
    private static String decodeScrambled(short start, short base, int count) {
        // Length is 11 - 2*count: count 5 gives length 1, and count 6 gives a negative size that
        // throws. The first byte is 102 - 2*base, each later byte is previous - step + 2, and
        // steps are read from index 4 - 2*start.
        int index = 4 - start * 2;
        byte[] scrambled = scrambledBytes;
        int size = 11 - count * 2;
        int value = 102 - base * 2;
        byte[] out = new byte[size];
        int end = size - 1;
        int pos;
        if (scrambled == null) {
            index++;
            value = value + -end + 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == end) {
                return new String(out, 0);
            }
            pos++;
            byte step = scrambled[index];
            index++;
            value = value + -step + 2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions pass without a throws clause. The return type
        // exists only so callers can write throw.
        throw (T) thrown;
    }
}
