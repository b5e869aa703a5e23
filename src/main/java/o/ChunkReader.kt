package o

/**
 * Collects strings from a [ChunkSource] into an [Accumulated] until the source returns an empty one.
 * The length of every string read is taken off [offset] before the next read.
 */
class ChunkReader(internal val source: ChunkSource) {
    class Entry private constructor() {
        var index: Int = 0
        var count: Int = 0
        var info: Params.Notify? = null

        constructor(index: Int, count: Int, info: Params.Notify?) : this() {
            this.index = index
            this.count = count
            this.info = info
        }
    }

    internal var offset: Long = 262144L

    fun read(): Accumulated {
        val channel = Accumulated.Builder()
        while (true) {
            val s = source.readChunk(offset)
            // The length is subtracted before the empty check. offset is a field, so it carries
            // over between read() calls: 262144 after chunks of 100 and 50 is 261994.
            offset -= s.length
            // An empty string is the only exit, and it is never appended.
            if (s.length == 0)
                break
            channel.append(s)
        }

        return channel.build()
    }
}
