/*
 * Helpers for a buffer made of linked segments, each holding data with a pos and limit, where
 * following next from the last segment leads back to head. rangeEquals compares a byte array
 * against buffer bytes across segment boundaries. readUtf8Line reads a line whose line feed index
 * is already known and consumes the terminator. select matches the buffer's leading bytes against
 * a trie of options stored as ints without consuming anything. attach binds a cursor to a buffer
 * once.
 */
package o

/**
 * Index n holds the lowercase hex digit for the value n, for n from 0 to 15.
 */
private val hexDigits: ByteArray = "0123456789abcdef".toByteArray(DefaultCharsets.TEXT)

fun getHexDigits(): ByteArray {
    return hexDigits
}

/**
 * Walks both ranges byte by byte, moving to current.next when pos reaches limit. An empty range
 * (bytesOffset >= bytesLimit) returns true. There is no end-of-buffer check, so the caller must
 * make sure at least bytesLimit - bytesOffset bytes follow segmentPos.
 */
fun rangeEquals(segment: BufferSegment, segmentPos: Int, bytes: ByteArray, bytesOffset: Int, bytesLimit: Int): Boolean {
    var current = segment
    var pos = segmentPos
    var limit = current.limit
    var data = current.data
    var i = bytesOffset
    while (i < bytesLimit) {
        // Continue in the following segment once this one is used up.
        if (pos == limit) {
            current = current.next
            data = current.data
            pos = current.pos
            limit = current.limit
        }
        if (data[pos] != bytes[i]) {
            return false
        }
        pos++
        i++
    }
    return true
}

/**
 * newline is the index of the line feed. For "ab\r\n" with newline 3, byte 2 is 13, so "ab" is
 * read and 2 bytes are skipped. For "ab\n" with newline 2, "ab" is read and 1 byte is skipped.
 * newline 0 gives an empty string.
 */
fun readUtf8Line(buffer: SegmentedBuffer, newline: Long): String {
    if (newline > 0L) {
        val lastIndex = newline - 1L
        // A carriage return before the line feed is not part of the line.
        if (buffer.getByte(lastIndex).toInt() == 13) {
            val line = buffer.readString(lastIndex, DefaultCharsets.TEXT)
            buffer.skip(2L)
            return line
        }
    }
    val line = buffer.readString(newline, DefaultCharsets.TEXT)
    buffer.skip(1L)
    return line
}

fun select(buffer: SegmentedBuffer, options: SelectOptions): Int {
    return select(buffer, options, false)
}

fun select(buffer: SegmentedBuffer, options: SelectOptions, flagTruncated: Boolean): Int {
    // With an empty buffer the result is -2 when truncation is flagged and -1 otherwise.
    val head = buffer.head ?: return if (flagTruncated) -2 else -1

    var segment: BufferSegment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit
    val trie = options.trie
    var triePos = 0
    // Holds the last option that was fully matched on the path so far. It is returned when a later
    // byte fails to match.
    var prefixIndex = -1

    navigateTrie@ while (true) {
        // Each trie node starts with two ints: the scan or select count, and the option index that
        // ends at this node, or -1 if none.
        val scanOrSelect = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }
        // A null segment means the buffer ran out after the previous step. The loop then ends at
        // the final return.
        if (segment == null) {
            break
        }

        val nextStep: Int
        if (scanOrSelect < 0) {
            // A negative count means the next bytes must match a fixed run of the trie.
            val scanEnd = triePos - scanOrSelect
            while (true) {
                // Masking gives 0..255, the range the trie stores bytes in.
                val b = data[pos++].toInt() and 0xff
                if (b != trie[triePos++]) {
                    return prefixIndex
                }
                val scanComplete = triePos == scanEnd
                if (pos == limit) {
                    val next = segment!!.next
                    segment = next
                    pos = next.pos
                    data = next.data
                    limit = next.limit
                    // Coming back to head means every byte has been read. A completed run still
                    // records the next node's prefix before the loop stops.
                    if (next === head) {
                        // The buffer ended before the run was fully matched.
                        if (!scanComplete) {
                            break@navigateTrie
                        }
                        segment = null
                    }
                }
                if (scanComplete) {
                    // The int right after a completed run is that run's next step.
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Otherwise the next byte picks one of scanOrSelect choices.
            val b = data[pos++].toInt() and 0xff
            // A select node lists its byte values first and then their steps at the same offsets.
            // With a count of 2, the values sit at triePos and triePos+1, and the steps at
            // triePos+2 and triePos+3.
            val choicesEnd = triePos + scanOrSelect
            var choice = triePos
            while (true) {
                if (choice == choicesEnd) {
                    return prefixIndex
                }
                if (b == trie[choice]) {
                    nextStep = trie[choice + scanOrSelect]
                    if (pos == limit) {
                        val next = segment!!.next
                        segment = next
                        pos = next.pos
                        data = next.data
                        limit = next.limit
                        if (next === head) {
                            segment = null
                        }
                    }
                    break
                }
                choice++
            }
        }

        // A non-negative step is the selected index, a negative one the next trie position.
        if (nextStep >= 0) {
            return nextStep
        }
        // For example, a step of -7 continues at trie index 7.
        triePos = -nextStep
    }
    // Reached only when the buffer ends mid-match. The result is -2 if flagged, otherwise the
    // longest prefix matched.
    return if (flagTruncated) -2 else prefixIndex
}

/**
 * Binds the cursor and marks it writable. It throws if the cursor already has a buffer.
 */
fun attach(buffer: SegmentedBuffer, cursor: SegmentedBuffer.Cursor): SegmentedBuffer.Cursor {
    if (cursor.buffer == null) {
        cursor.buffer = buffer
        cursor.writable = true
        return cursor
    }
    throw IllegalStateException("already attached to a buffer".toString())
}
