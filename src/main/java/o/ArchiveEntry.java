/*
 * A mutable value holder for one archive entry: its name, size, compression method, partial and
 * end-of-archive flags, and raw header bytes. Its fields are public, except the end-of-archive
 * flag, which is package-private. They are set either directly or all at once by the six-argument
 * constructor. Equality, hashing and the text form all cover the same six fields. Two entries with
 * equal field values and equal header byte contents are therefore equal and hash alike.
 */
package o;

import java.util.Arrays;

public final class ArchiveEntry {
    public String name;
    public boolean isPartial;
    public byte[] headerBytes;
    public long size;
    boolean isEndOfArchive;
    public int compressionMethod;

    /**
     * Package-private, so only this package can create an entry with every field at its default:
     * null name and header bytes, zero size and method, and both flags false.
     */
    ArchiveEntry() {
    }

    public ArchiveEntry(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // A null name hashes as 0, which matches equals treating two null names as equal.
        int hashCode = name == null ? 0 : name.hashCode();
        long size = this.size;
        // Each step XORs in one field and multiplies by 1000003. The long size is folded to an int
        // by XORing its high and low halves, so a size of 5 folds to 5. Booleans map to 1231 for
        // true and 1237 for false.
        return ((((((((((hashCode ^ 1000003) * 1000003) ^ ((int) (size ^ (size >>> 32)))) * 1000003) ^ this.compressionMethod) * 1000003) ^ (true != this.isPartial ? 1237 : 1231)) * 1000003) ^ (true != this.isEndOfArchive ? 1237 : 1231)) * 1000003) ^ Arrays.hashCode(this.headerBytes);
    }

    @Override
    public final String toString() {
        String name = this.name;
        long size = this.size;
        int compressionMethod = this.compressionMethod;
        boolean isPartial = this.isPartial;
        boolean isEndOfArchive = this.isEndOfArchive;
        String headerBytes = Arrays.toString(this.headerBytes);
        // The capacity is the name and header text lengths plus 126 for the fixed labels and
        // numbers. A null name counts as "null", length 4. A low guess only makes the builder
        // grow.
        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 126 + String.valueOf(headerBytes).length());
        sb.append("ZipEntry{name=");
        sb.append(name);
        sb.append(", size=");
        sb.append(size);
        sb.append(", compressionMethod=");
        sb.append(compressionMethod);
        sb.append(", isPartial=");
        sb.append(isPartial);
        sb.append(", isEndOfArchive=");
        sb.append(isEndOfArchive);
        sb.append(", headerBytes=");
        sb.append(headerBytes);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ArchiveEntry) {
            ArchiveEntry archiveEntry = (ArchiveEntry) obj;
            String name = this.name;
            // The cheap scalar fields are compared before the array.
            if ((name == null ? archiveEntry.name == null : name.equals(archiveEntry.name)) && this.size == archiveEntry.size && this.compressionMethod == archiveEntry.compressionMethod && this.isPartial == archiveEntry.isPartial && this.isEndOfArchive == archiveEntry.isEndOfArchive) {
                byte[] headerBytes = this.headerBytes;
                boolean sameType = archiveEntry instanceof ArchiveEntry;
                // Arrays.equals compares contents, so distinct arrays holding the same bytes
                // match, and two null arrays match too.
                if (Arrays.equals(headerBytes, archiveEntry.headerBytes)) {
                    return true;
                }
            }
        }
        return false;
    }
}
