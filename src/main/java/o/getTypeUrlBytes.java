/*
 * Holds a fixed registry of twelve instances, each stored under a hyphen-joined key of algorithm
 * name, digest size, winternitz value, len and height, and returns them by key through of(). The
 * static block fills the decode table, builds the keys with key() and wraps the map. Each instance
 * exposes its int id through INotificationSideChannel() and its name through toString(). The
 * methods also share two static counters.
 */
package o;

import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class getTypeUrlBytes implements setOutputPrefixTypeValue {
    private static int[] decodeTable;
    /**
     * branchSeed and branchCounter are shared by all methods. Each method reads one of them and
     * stores a value modulo 128 into the other, so their values depend on which calls ran before.
     */
    private static int branchSeed = 1;
    private static final Map<String, getTypeUrlBytes> registry;
    private static int branchCounter;
    private final int id;
    private final String name;

    static {
        // This must run before the decode calls below, because decode clones decodeTable and would
        // fail on a null field.
        initDecodeTable();
        HashMap hashMap = new HashMap();
        // The first three entries take their algorithm name from interned decode output, with
        // digest size 32 and len 67. Heights 10, 16 and 20 repeat in every group of three, and
        // every key's third field is 16.
        hashMap.put(key(decode(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 7).intern(), 32, 16, 67, 10), new getTypeUrlBytes(1, ""));
        hashMap.put(key(decode(new int[]{}, 7 - View.resolveSize(0, 0)).intern(), 32, 16, 67, 16), new getTypeUrlBytes(2, ""));
        int[] encoded = {};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The expression maps degrees to 1, 0 or -1 by its sign before subtracting from 7.
        hashMap.put(key(decode(encoded, 7 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)).intern(), 32, 16, 67, 20), new getTypeUrlBytes(3, ""));
        hashMap.put(key("SHA-512", 64, 16, 131, 10), new getTypeUrlBytes(4, ""));
        hashMap.put(key("SHA-512", 64, 16, 131, 16), new getTypeUrlBytes(5, ""));
        hashMap.put(key("SHA-512", 64, 16, 131, 20), new getTypeUrlBytes(6, ""));
        hashMap.put(key("SHAKE128", 32, 16, 67, 10), new getTypeUrlBytes(7, ""));
        hashMap.put(key("SHAKE128", 32, 16, 67, 16), new getTypeUrlBytes(8, ""));
        hashMap.put(key("SHAKE128", 32, 16, 67, 20), new getTypeUrlBytes(9, ""));
        hashMap.put(key("SHAKE256", 64, 16, 131, 10), new getTypeUrlBytes(10, ""));
        hashMap.put(key("SHAKE256", 64, 16, 131, 16), new getTypeUrlBytes(11, ""));
        hashMap.put(key("SHAKE256", 64, 16, 131, 20), new getTypeUrlBytes(12, ""));
        // After wrapping, any put or remove throws UnsupportedOperationException, so the twelve
        // entries stay fixed once the class is initialized.
        registry = Collections.unmodifiableMap(hashMap);
        int i = branchSeed + 1;
        branchCounter = i % 128;
        int parity = i % 2;
    }

    private getTypeUrlBytes(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Joins the five values with hyphens in argument order. For example, (SHAKE128, 32, 16, 67,
     * 16) gives SHAKE128-32-16-67-16. A null name fails at once with the given message.
     */
    private static String key(String algorithmName, int digestSize, int winternitz, int len, int height) {
        Objects.requireNonNull(algorithmName, "algorithmName == null");
        StringBuilder sb = new StringBuilder();
        sb.append(algorithmName);
        sb.append("-");
        sb.append(digestSize);
        sb.append("-");
        sb.append(winternitz);
        sb.append("-");
        sb.append(len);
        sb.append("-");
        sb.append(height);
        String result = sb.toString();
        int step = branchSeed + 19;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the instance built for the matching key, or null when no key matches. With
     * branchSeed at its initial 1, step is 58, marker is 54 and the winternitz field is 16, so
     * of(SHAKE128, 32, 5, 67, 16) finds the entry with id 8.
     */
    public static getTypeUrlBytes of(String algorithmName, int digestSize, int winternitz, int len, int height) {
        int step = branchSeed + 57;
        branchCounter = step % 128;
        int marker = step % 2 != 0 ? 71 : 54;
        Objects.requireNonNull(algorithmName, "algorithmName == null");
        // the lookup always uses the value picked here, not the winternitz argument
        int lookupWinternitz;
        if (marker != 71) {
            lookupWinternitz = 16;
        } else {
            lookupWinternitz = 39;
        }
        getTypeUrlBytes result = registry.get(key(algorithmName, digestSize, lookupWinternitz, len, height));
        int next = branchSeed + 19;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int quotient = 42 / 0;
            return result;
        }
        return result;
    }

    private static String decode(int[] data, int length) {
        char[] block = new char[4];
        // Each input int yields two chars, so the buffer is twice the input length. The returned
        // string keeps only the first length chars.
        char[] chars = new char[data.length << 1];
        // cancelAll gets a copy, so the shared decodeTable keeps the contents initDecodeTable gave
        // it across calls.
        int[] table = (int[]) decodeTable.clone();
        int step = branchSeed + 59;
        branchCounter = step % 128;
        int parity = step % 2;
        int index = 0;
        // each pair of ints holds four chars, decoded in place against the table
        while (index < data.length) {
            int next = branchSeed + 69;
            branchCounter = next % 128;
            int nextParity = next % 2;
            // The high 16 bits are taken before the low 16 bits. For example, 0x00410042 puts
            // 0x0041 in block[0] and 0x0042 in block[1] before cancelAll runs.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int second = index + 1;
            block[2] = (char) (data[second] >> 16);
            block[3] = (char) data[second];
            putCoalescing.cancelAll(block, table, false);
            int offset = index << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            index += 2;
        }
        return new String(chars, 0, length);
    }

    static void initDecodeTable() {
        decodeTable = new int[]{};
    }

    @Override // o.setOutputPrefixTypeValue
    public final int INotificationSideChannel() {
        int i = branchCounter + 69;
        branchSeed = i % 128;
        int parity = i % 2;
        int value = this.id;
        int next = branchCounter + 37;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 0 : '\'') != 0) {
            return value;
        }
        throw null;
    }

    @Override
    public final String toString() {
        String result;
        int i = branchSeed + 111;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 14 : '`') != '`') {
            result = this.name;
            int length = ((Object[]) null).length;
        } else {
            result = this.name;
        }
        int next = branchCounter + 63;
        branchSeed = next % 128;
        if (!(next % 2 == 0)) {
            return result;
        }
        throw null;
    }
}
