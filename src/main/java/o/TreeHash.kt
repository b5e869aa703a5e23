package o

import java.io.Serializable
import java.util.Objects
import java.util.Stack

// Incremental tree hash state: each update adds one leaf and merges equal-height nodes.
open class TreeHash private constructor() : Serializable, Cloneable {
    @JvmField var height: Int = 0
    @JvmField var tailNode: TreeNodes.Node? = null
    @JvmField var nextIndex: Int = 0
    @JvmField var targetHeight: Int = 0
    @JvmField var initialized: Boolean = false
    @JvmField var finished: Boolean = false

    /**
     * A new instance starts neither initialized nor finished, so update throws until
     * initialized is set.
     */
    constructor(targetHeight: Int) : this() {
        this.targetHeight = targetHeight
        this.initialized = false
        this.finished = false
    }

    override fun clone(): Any {
        return copy()
    }

    /**
     * The copy is shallow: it shares tailNode with this instance, while the int and boolean
     * fields are copied.
     */
    open fun copy(): TreeHash {
        val treeHash = TreeHash(this.targetHeight)
        treeHash.tailNode = this.tailNode
        treeHash.height = this.height
        treeHash.nextIndex = this.nextIndex
        treeHash.initialized = this.initialized
        treeHash.finished = this.finished
        return treeHash
    }

    open fun update(stack: Stack<TreeNodes.Node>, wots: OtsSchemes.Wots, publicSeed: ByteArray, secretSeed: ByteArray, otsHashAddress: OtsHashAddress?) {
        // A null address throws NullPointerException with this message.
        val address: OtsHashAddress = Objects.requireNonNull(otsHashAddress, "otsHashAddress == null")

        // Updating requires initialized to be true and finished to be false. Otherwise it
        // throws before any hashing.
        if (this.finished || !this.initialized) {
            throw IllegalStateException("finished or not initialized")
        }
        val otsBuilder = OtsHashAddress.Builder().withLayerAddress(address.layerAddress).withTreeAddress(address.treeAddress) as OtsHashAddress.Builder

        // The leaf, L-tree and tree indices all take nextIndex, so each update works on one
        // leaf position.
        otsBuilder.otsAddress = this.nextIndex
        otsBuilder.chainAddress = address.chainAddress
        otsBuilder.hashAddress = address.hashAddress
        val keyedOtsBuilder = otsBuilder.withKeyAndMask(address.keyAndMask) as OtsHashAddress.Builder
        val leafAddress = OtsHashAddress(keyedOtsBuilder, 0.toByte())
        val lTreeBuilder = LTreeAddress.Builder().withLayerAddress(leafAddress.layerAddress).withTreeAddress(leafAddress.treeAddress) as LTreeAddress.Builder

        lTreeBuilder.lTreeAddress = this.nextIndex
        val lTreeAddress = LTreeAddress(lTreeBuilder, 0.toByte())
        val hashTreeBuilder = HashTreeAddress.Builder().withLayerAddress(leafAddress.layerAddress).withTreeAddress(leafAddress.treeAddress) as HashTreeAddress.Builder
        hashTreeBuilder.treeIndex = this.nextIndex
        var hashTreeAddress = HashTreeAddress(hashTreeBuilder, 0.toByte())

        // Keys for this leaf come from secretSeed and the leaf address, and must be imported
        // before publicKey is read.
        wots.importKeys(wots.deriveSecretKey(secretSeed, leafAddress), publicSeed)

        var node = NodeHashing.buildLTree(wots,
                wots.publicKey(leafAddress),

                lTreeAddress)

        // Merges only while the top of the shared stack has the same height as the new node,
        // and never merges a node already at targetHeight, so finished subtrees stay on the
        // stack.
        while (!stack.isEmpty() && stack.peek().height == node.height && stack.peek().height != this.targetHeight) {
            val parentBuilder = HashTreeAddress.Builder().withLayerAddress(hashTreeAddress.layerAddress).withTreeAddress(hashTreeAddress.treeAddress) as HashTreeAddress.Builder
            parentBuilder.treeHeight = hashTreeAddress.treeHeight
            // Parent index is (index - 1) / 2 with integer division: index 5 or 6 gives 2, and
            // index 0 gives 0.
            parentBuilder.treeIndex = (hashTreeAddress.treeIndex - 1) / 2
            val keyedParentBuilder = parentBuilder.withKeyAndMask(hashTreeAddress.keyAndMask) as HashTreeAddress.Builder
            val parentAddress = HashTreeAddress(keyedParentBuilder, 0.toByte())
            val combined = NodeHashing.hashPair(wots, stack.pop(), node, parentAddress)
            val combinedValue = combined.value
            Objects.requireNonNull(combinedValue, "in == null")
            // The node keeps its own copy of the hashed bytes, not the array returned by
            // hashPair.
            val valueCopy = ByteArray(combinedValue.size)
            System.arraycopy(combinedValue, 0, valueCopy, 0, combinedValue.size)

            node = TreeNodes.Node(combined.height + 1, valueCopy)
            val nextBuilder = HashTreeAddress.Builder().withLayerAddress(parentAddress.layerAddress).withTreeAddress(parentAddress.treeAddress) as HashTreeAddress.Builder
            nextBuilder.treeHeight = parentAddress.treeHeight + 1
            nextBuilder.treeIndex = parentAddress.treeIndex
            val keyedNextBuilder = nextBuilder.withKeyAndMask(parentAddress.keyAndMask) as HashTreeAddress.Builder
            hashTreeAddress = HashTreeAddress(keyedNextBuilder, 0.toByte())
        }
        // The first node becomes the tail. A node as tall as the tail merges into it, and any
        // other node goes onto the stack for later merges.
        val tail = this.tailNode
        if (tail == null) {
            this.tailNode = node
        } else if (tail.height == node.height) {
            val parentBuilder = HashTreeAddress.Builder().withLayerAddress(hashTreeAddress.layerAddress).withTreeAddress(hashTreeAddress.treeAddress) as HashTreeAddress.Builder
            parentBuilder.treeHeight = hashTreeAddress.treeHeight
            parentBuilder.treeIndex = (hashTreeAddress.treeIndex - 1) / 2
            val keyedParentBuilder = parentBuilder.withKeyAndMask(hashTreeAddress.keyAndMask) as HashTreeAddress.Builder
            val parentAddress = HashTreeAddress(keyedParentBuilder, 0.toByte())
            val combined = NodeHashing.hashPair(wots, tail, node, parentAddress)
            val combinedValue = combined.value
            Objects.requireNonNull(combinedValue, "in == null")
            val valueCopy = ByteArray(combinedValue.size)
            System.arraycopy(combinedValue, 0, valueCopy, 0, combinedValue.size)

            node = TreeNodes.Node(tail.height + 1, valueCopy)
            this.tailNode = node
            val nextBuilder = HashTreeAddress.Builder().withLayerAddress(parentAddress.layerAddress).withTreeAddress(parentAddress.treeAddress) as HashTreeAddress.Builder
            nextBuilder.treeHeight = parentAddress.treeHeight + 1
            nextBuilder.treeIndex = parentAddress.treeIndex
            val keyedNextBuilder = nextBuilder.withKeyAndMask(parentAddress.keyAndMask) as HashTreeAddress.Builder
            HashTreeAddress(keyedNextBuilder, 0.toByte())
        } else {
            stack.push(node)
        }
        // Finishes once the tail reaches targetHeight. Otherwise height records the latest
        // node and nextIndex moves to the next leaf, so a finished instance keeps its last
        // index.
        if (this.tailNode!!.height == this.targetHeight) {
            this.finished = true
        } else {
            this.height = node.height
            this.nextIndex++
        }
    }
}
