package app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link OutputStream} which takes in the raw bytes of an archive, extracts its entries and
 * writes their contents to files in a directory. The bytes can be written in chunks of any size.
 */
public final class ExtractingOutputStream extends OutputStream {

    private final File outputDir;

    // Parses bytes into entries.
    private final ArchiveEntryReader entryReader = new ArchiveEntryReader();

    private final ArchiveSink sink;

    // Stream of the file that the current entry is written to.
    private FileOutputStream currentStream;

    // Entry whose bytes are being written.
    private ArchiveEntry currentEntry;

    // Data bytes of the current entry that are still to be written.
    private long remainingInEntry;

    // Number of bytes written so far in this entry.
    private long bytesWritten;

    public ExtractingOutputStream(File outputDir, ArchiveSink sink) {
        this.outputDir = outputDir;
        this.sink = sink;
    }

    @Override
    public final void write(int b) throws IOException {
        // Only the low 8 bits of b are kept, and the byte takes the same path as array writes.
        byte[] oneByte = {(byte) b};
        write(oneByte);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    /**
     * Writes the bytes to contents in a directory. Takes the {@code len} bytes after
     * {@code offset} to write to the contents of a file.
     */
    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        int offset = off;
        int lenRemaining = len;

        while (lenRemaining > 0) {
            // When there is no entry currently active, try and get the next one by reading
            // bytes into memory. A valid entry requires a full header in memory, so keep
            // reading into memory until a header is available.
            if ((remainingInEntry == 0) && (bytesWritten == 0)) {
                int bytesRead = entryReader.readEntryHeader(b, offset, lenRemaining);
                if (bytesRead == -1) {
                    // Incomplete entry header, wait for more bytes.
                    return;
                }
                // Skip past the header bytes so the entry's data in this same buffer is handled on
                // this pass.
                offset += bytesRead;
                lenRemaining -= bytesRead;

                currentEntry = entryReader.getEntry();
                if (currentEntry.inline) {
                    remainingInEntry = 0;
                    sink.writeMetadata(currentEntry.bytes, currentEntry.bytes.length);
                    bytesWritten = currentEntry.bytes.length;
                } else {
                    // Kind 0 marks install entries. Only those whose names do not end in "/" go to
                    // files.
                    boolean isInstallEntry = (currentEntry.kind == 0);

                    // Determine where the bytes from the current entry will go.
                    // Only non-directory entries of install type will be written to files right
                    // away.
                    if (!isInstallEntry
                            || (currentEntry.name != null && currentEntry.name.endsWith("/"))) {
                        sink.writeMetadata(currentEntry.bytes, currentEntry.bytes.length);
                        // The entry's offset field serves as the count of data bytes still to pass
                        // on.
                        remainingInEntry = currentEntry.offset;
                    } else {
                        sink.writeFileHeader(currentEntry.bytes);
                        File file = new File(outputDir, currentEntry.name);
                        // Entries must not be extracted outside of the output directory.
                        if (!file.getCanonicalPath()
                                .startsWith(outputDir.getCanonicalPath() + File.separator)) {
                            throw new IOException(
                                    "Entry is outside of the output directory: " + currentEntry.name);
                        }
                        // Parents are created first so that nested names open.
                        file.getParentFile().mkdirs();
                        remainingInEntry = currentEntry.offset;
                        currentStream = new FileOutputStream(file);
                    }
                }
            }

            // Only the bytes in this buffer that belong to the entry being read should be
            // written right now.
            int bytesToWriteNow;

            // Directory entries without data bytes have nothing to write.
            if (!currentEntry.inline && remainingInEntry == 0
                    && currentEntry.name != null && currentEntry.name.endsWith("/")) {
                // No data bytes to write.
                continue;
            } else if (currentEntry.inline) {
                bytesToWriteNow = lenRemaining;
                // Inline entries send every remaining buffer byte to the sink, placed at
                // bytesWritten.
                sink.writeData(bytesWritten, b, offset, bytesToWriteNow);
                bytesWritten += bytesToWriteNow;
            }

            // Regular files are written to disk.
            else if (currentEntry.kind == 0
                    && (currentEntry.name == null || !currentEntry.name.endsWith("/"))) {
                // Writing stops at the entry's end, and any bytes left are read as the next
                // header. The cast fits because the value never exceeds lenRemaining.
                bytesToWriteNow = (int) Math.min(lenRemaining, remainingInEntry);
                currentStream.write(b, offset, bytesToWriteNow);
                remainingInEntry -= bytesToWriteNow;
                // Once remainingInEntry reaches 0 and bytesWritten is still 0, the next pass reads
                // a new header.
                if (remainingInEntry == 0) {
                    // Whole file read, close the stream.
                    currentStream.close();
                }
            } else {
                // Bytes that are a part of the current entry, but will not be written to a file.
                bytesToWriteNow = (int) Math.min(lenRemaining, remainingInEntry);
                // This is the position within the entry, header included. With a 30-byte header,
                // 100 data bytes and 40 left, it is 30 + 100 - 40 = 90.
                long currentStart =
                        currentEntry.bytes.length + currentEntry.offset - remainingInEntry;
                sink.writeData(currentStart, b, offset, bytesToWriteNow);
                remainingInEntry -= bytesToWriteNow;
            }
            lenRemaining -= bytesToWriteNow;
            offset += bytesToWriteNow;
        }
    }
}
