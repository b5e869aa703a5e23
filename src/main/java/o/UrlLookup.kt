/*
 * A one-argument callback that stores a URL string on the host and passes the stored value to
 * SizeComputer.computeSize. Its companion counters move modulo 128 along the way.
 */
package o

import kotlin.jvm.internal.Lambda
internal class UrlLookup(private val host: TagHost) : Lambda<Unit>(1), (String) -> Unit {

    /**
     * Records p1 on the host, passes it to SizeComputer.computeSize, and returns
     * Unit.
     */
    override fun invoke(p1: String): Unit {
        val start = stateA
        val common = start and 0x7b
        val merged = (start xor 0x7b) or common
        val overlap = common and merged
        val union = merged or common
        stateB = (overlap + union) % 128
        val str = p1
        val owner = host
        owner.pendingUrl = str
        val current = stateA
        val widened = (current or 0x4a)
        val doubled = (widened shl 0x1)
        val differing = (current xor 0x4a)
        stateB = (doubled - differing - 1) % 128
        val tagHost : TagHost = this.host
        val url = tagHost.pendingUrl
        SizeComputer.computeSize(owner, url)
        val elementOrder = Unit
        val last = stateB
        // Over a whole call, stateB becomes (stateA + 73) % 128 and stateA becomes (stateA + 44) %
        // 128; starting from 0, these are 73 and 44.
        stateA = ((last xor 99) + ((last and 99) shl 1)) % 128
        return elementOrder
    }

    companion object {
        // Counters that drive the branch checks above
        private var stateA = 0
        private var stateB = 1
    }
}
