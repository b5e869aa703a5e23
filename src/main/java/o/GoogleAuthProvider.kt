/*
 * A fragment inflates a layout, binds an optional authentication request from its arguments, and
 * on resume turns clicks on two footer buttons into debounced flows that call notifyListener. The
 * host context must implement the listener interface: it is stored in onAttach and cleared in
 * onDetach. A nested channel decrypts a stream by trying each streaming AEAD primitive of a set in
 * turn over a rewindable wrapper of the ciphertext, and keeps the first one that yields bytes.
 */
package o

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import com.google.crypto.tink.PrimitiveSet
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.subtle.RewindableReadableByteChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.zentanix.core.model.AuthenticationRequest
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Deque

class GoogleAuthProvider() : ComponentFactory() {

    private var listener: OnFragmentInteractionListener? = null
    private var binding: PublicKeyVerifyFactory? = null
    private val order: Lazy<Int>

    init {
        // The value is read once, on first access; null arguments give 0, and so does a missing
        // key, because getInt defaults to 0.
        this.order = lazy { arguments?.getInt("INDEX") ?: 0 }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        this.binding = DataBindingUtil.inflate<PublicKeyVerifyFactory>(layoutInflater, 2131558554, viewGroup, false)

        // When no request was passed, the binding is left without one.
        val args = arguments?.getParcelable<Parcelable>("AUTH_REQUEST") as AuthenticationRequest?
        if(args != null) {
            this.binding!!.setRequest(args)
        }

        return this.binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Each click is sent into the flow, and awaitClose removes the click listener when the
        // view lifecycle scope cancels the collector. With conflate and debounce(300), three taps
        // 100 ms apart produce a single notifyListener call, 300 ms after the last tap.
        this.binding!!.footer.primaryButton.let {
            button ->
            callbackFlow<Unit> {
                button.setOnClickListener { trySend(Unit) }
                awaitClose { button.setOnClickListener(null) }
            }
                .conflate()
                .debounce(300)
                .onEach { notifyListener() }
                .launchIn(this.viewLifecycleOwner.lifecycle.coroutineScope)
        }
        this.binding!!.footer.secondaryButton.let {
            button ->
            callbackFlow<Unit> {
                button.setOnClickListener { trySend(Unit) }
                awaitClose { button.setOnClickListener(null) }
            }
                .conflate()
                .debounce(300)
                .onEach { notifyListener() }
                .launchIn(this.viewLifecycleOwner.lifecycle.coroutineScope)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that lacks the interface fails at once with a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            this.listener = context as OnFragmentInteractionListener?
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    // Only resolves the index while a listener is attached.
    private fun notifyListener() {
        if (this.listener != null) {
            this.order.value
        }
    }

    override fun resourceId(): Int? {
        return null
    }

    // Tries the primitives one after another until one of them decrypts the stream.
    class DecryptingChannel : ReadableByteChannel {
        /**
         * attemptingChannel is the candidate under test; once matchingChannel is set, every later
         * read goes straight to it.
         */
        private var attemptingChannel: ReadableByteChannel? = null
        private var matchingChannel: ReadableByteChannel? = null
        private lateinit var remainingPrimitives: Deque<StreamingAead>
        private lateinit var ciphertextChannel: RewindableReadableByteChannel
        private lateinit var associatedData: ByteArray

        private constructor()

        /**
         * Primitives are queued in the order rawPrimitives returns them. The associated data is
         * cloned, so later changes to the caller's array do not reach decryption.
         */
        constructor(primitives: PrimitiveSet<StreamingAead>, ciphertextSource: ReadableByteChannel, associatedData: ByteArray) {
            this.attemptingChannel = null
            this.matchingChannel = null
            this.remainingPrimitives = ArrayDeque()
            for (entry in primitives.rawPrimitives) {
                this.remainingPrimitives.add(entry.primitive)
            }
            this.ciphertextChannel = RewindableReadableByteChannel(ciphertextSource)
            this.associatedData = associatedData.clone()
        }

        @Synchronized
        @Throws(IOException::class)
        private fun nextAttemptingChannel(): ReadableByteChannel {
            // If a primitive rejects the stream with GeneralSecurityException, the ciphertext is
            // rewound so the next primitive starts from the first byte. An empty queue ends the
            // search with an IOException.
            while (!remainingPrimitives.isEmpty()) {
                val streamingAead = remainingPrimitives.removeFirst()
                try {
                    return streamingAead.newDecryptingChannel(ciphertextChannel, associatedData)
                } catch (e: GeneralSecurityException) {
                    ciphertextChannel.rewind()
                }
            }
            throw IOException("No matching key found for the ciphertext in the stream.")
        }

        @Synchronized
        @Throws(IOException::class)
        override fun close() {
            ciphertextChannel.close()
        }

        @Synchronized
        override fun isOpen(): Boolean {
            return ciphertextChannel.isOpen()
        }

        @Synchronized
        @Throws(IOException::class)
        override fun read(buffer: ByteBuffer): Int {
            // An empty buffer returns 0 without choosing or testing a primitive.
            if (buffer.remaining() == 0) {
                return 0
            }
            val channel = matchingChannel
            if (channel != null) {
                return channel.read(buffer)
            }
            if (attemptingChannel == null) {
                attemptingChannel = nextAttemptingChannel()
            }
            while (true) {
                try {
                    val read = attemptingChannel!!.read(buffer)
                    // A read of 0 proves nothing, so the candidate is kept and the next call tries
                    // it again. Any other result, including -1 at end of stream, accepts the
                    // candidate.
                    if (read == 0) {
                        return 0
                    }
                    matchingChannel = attemptingChannel
                    attemptingChannel = null
                    // Once a key is accepted, the stream will not be replayed, so rewinding is
                    // turned off.
                    ciphertextChannel.disableRewinding()
                    return read
                } catch (e: IOException) {
                    // An IOException counts as a wrong key: the stream is rewound and the next
                    // primitive is tried. The loop ends when a read succeeds or
                    // nextAttemptingChannel throws.
                    ciphertextChannel.rewind()
                    attemptingChannel = nextAttemptingChannel()
                }
            }
        }
    }

    /**
     * The interface has no members; the host only has to implement it to pass onAttach.
     */
    interface OnFragmentInteractionListener
}
