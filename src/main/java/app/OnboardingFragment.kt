package app

import o.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.firebase.database.tubesock.WebSocket
import com.google.firebase.database.tubesock.WebSocketEventHandler
import com.google.firebase.database.tubesock.WebSocketException
import java.io.DataInputStream
import java.io.IOException
import java.net.SocketTimeoutException
import sg.zentanix.R
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.OnboardingProcessViewModel

class OnboardingFragment : BaseFragment() {

    /**
     * Scoped to the onboarding graph, so every destination in that graph shares this view model
     * and its loginResult.
     */
    private val viewModel: OnboardingProcessViewModel by hiltNavGraphViewModels(R.id.onboarding_graph)
    private lateinit var binding: FragmentOnboardingBinding

    override fun destinationId(): Int? = R.id.onboardingFragment
    override fun screenFlags() = flags

    private var flags = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //only process onBackPressed in this fragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        binding.header.toolbar.setupToolbar(
            navigationLabel(findNavController(), getString(R.string.action_cancel)),
            rightButtonText = null,
            onLeftButtonClick = {
                parentActivity.onBackPressed()
            }
        )
        binding.setTitle(getString(R.string.login_onboarding_title))
        // Bound to the view lifecycle, so the observer is removed with the view; LiveData then
        // redelivers the latest value when a new view observes it.
        viewModel.loginResult.observe(
            viewLifecycleOwner,
            loginResultObserver()
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // destinationId() always returns a constant here, so the !! cannot fail.
        observeDialogResults(findNavController(), destinationId()!!,
            viewLifecycleOwner,
            listOf("DIALOG_ACTION")) { key, result ->
            if (key == "DIALOG_ACTION") {
                val dialogTag = result.dialogTag
                when {
                    dialogTag == "OB_EXPIRY_DIALOG" -> {
                        findNavController().setDefaultImpl()
                    }
                    dialogTag == "NO_NETWORK_DIALOG_TAG" -> {
                        when (result.code) {
                            // Codes 11 and 22 reset navigation and 33 retries; any other code
                            // leaves the screen unchanged.
                            11, 22 -> findNavController().setDefaultImpl()
                            33 -> viewModel.retry()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Retries when the screen becomes visible again and the last stored result code is 121 or
        // 122.
        val tempLoginResultCode = viewModel.loginResult.value?.first

        if (tempLoginResultCode == 121 || tempLoginResultCode == 122) {
            viewModel.retry()
        }
    }

    private fun loginResultObserver() = Observer<Pair<Int, String?>>
    { tempLoginResult ->
        val resultCode = tempLoginResult.first

        val resultMessage = tempLoginResult.second
        "processStatus: $resultCode"

        when {
            // Order matters: codes of 1000 and above must match here before the general
            // non-negative branch, and -999 must match before the else branch.
            resultCode >= 1000 -> {
                val noNetworkDialogArgs = NavComponentCustomDialogFragmentArguments.GenericDialog(
                    getString(R.string.dialog_title_no_connection),
                    null,
                    getString(R.string.dialog_text_check_connection),
                    null,
                    getString(R.string.ok),
                    getString(R.string.dialog_btn_turn_on_wifi),
                    ownFragmentTag = "NO_NETWORK_DIALOG_TAG"
                )
                val dialog = OnboardingFragmentDirections.actionGlobalCustomDialog(noNetworkDialogArgs)

                findNavController().navigate(dialog)
            }
            resultCode == -999 -> {
                // Pops back to this fragment without removing it, and only when the current
                // destination has that id.
                if (findNavController().currentDestination?.id == R.id.fragment_onboarding_id) {
                    findNavController().popBackStack(
                        destinationId()!!,
                        false
                    )
                }

                val args = DialogFactory.errorDialogArgs(requireContext(), "Please set up Singpass app again.")
                val dialog = NavGraphDirections.actionGlobalCustomDialog(args)
                findNavController().navigate(dialog)
            }
            resultCode >= 0 -> {
                // Non-negative codes other than 400 and below 1000 cause no navigation.
                if (resultCode == 400) {
                    val directions = OnboardingFragmentDirections.actionOnboardingToNextStep()
                    findNavController().navigate(directions)
                }
            }
            else -> {
                // Any other negative code opens the error screen, with "A920" used when no message
                // is given.
                val directions = OnboardingFragmentDirections.actionOnboardingToError(
                    10,
                    resultMessage ?: "A920"
                )
                findNavController().navigate(directions)
            }
        }
    }

    class FrameReader(private val socket: WebSocket) {
        var dataIn: DataInputStream? = null
        @Volatile
        var stopped = false
        private var eventHandler: WebSocketEventHandler? = null
        private val buffer = ByteArray(112)
        private var assembling: MessageBuilders.Builder? = null

        fun readFrames() {
            eventHandler = socket.notify

            while (!stopped) {
                try {
                    dataIn!!.readFully(buffer, 0, 1)
                    // Bit 0x80 of the first byte is FIN. Bits 0x70 are the reserved bits, and any
                    // of them being set rejects the frame.
                    val fin = buffer[0].toInt() and 0x80 != 0
                    if (buffer[0].toInt() and 0x70 != 0) {
                        throw WebSocketException("Invalid frame received")
                    }
                    // The low four bits are the opcode, so 0x81 means a final frame with opcode 1.
                    val opcode = (buffer[0].toInt() and 0x0F).toByte()
                    dataIn!!.readFully(buffer, 1, 1)
                    var payloadLength = 0L
                    // Values 0 to 125 are the length itself, so 0x05 means five payload bytes.
                    if (buffer[1] < 0x7e) {
                        payloadLength = buffer[1].toLong()
                    } else if (buffer[1].toInt() == 0x7e) {
                        //16bit uint
                        dataIn!!.readFully(buffer, 2, 2)
                        // 126 means a 16-bit big-endian length follows. Masking with 0xff stops
                        // sign extension, so bytes 0x01 0x00 give 256.
                        payloadLength = ((buffer[2].toLong() and 0xffL) shl 8 or (buffer[3].toLong() and 0xffL))
                    } else if (buffer[1].toInt() == 0x7f) {
                        //64bit uint
                        dataIn!!.readFully(buffer, 2, 8)
                        // 127 means a 64-bit big-endian length follows in the next eight bytes.
                        payloadLength = (buffer[2].toLong() shl 56) +
                            ((buffer[3].toLong() and 0xffL) shl 48) +
                            ((buffer[4].toLong() and 0xffL) shl 40) +
                            ((buffer[5].toLong() and 0xffL) shl 32) +
                            ((buffer[6].toLong() and 0xffL) shl 24) +
                            ((buffer[7].toInt() and 0xff) shl 16) +
                            ((buffer[8].toInt() and 0xff) shl 8) +
                            (buffer[9].toInt() and 0xff)
                    }
                    // A byte array is indexed by Int, so negative lengths and lengths above
                    // Int.MAX_VALUE are rejected before allocation.
                    if (payloadLength < 0 || payloadLength > Int.MAX_VALUE) {
                        throw WebSocketException("Invalid frame length: $payloadLength")
                    }
                    val payload = ByteArray(payloadLength.toInt())
                    dataIn!!.readFully(payload, 0, payloadLength.toInt())
                    // The opcodes are 8 close, 10 pong, 9 ping, 0 continuation, 1 text and 2
                    // binary.
                    if (opcode.toInt() == 8) {
                        socket.`INotificationSideChannel$Default`()
                    } else if (opcode.toInt() == 10) {
                        //EMPTY PONG
                    } else if (opcode.toInt() == 1 || opcode.toInt() == 2
                        || opcode.toInt() == 9 || opcode.toInt() == 0
                    ) {
                        handleFrame(fin, opcode, payload)
                    } else {
                        throw WebSocketException("Unsupported opcode: $opcode")
                    }
                } catch (ste: SocketTimeoutException) {
                    // No problem, just try again.
                } catch (ioe: IOException) {
                    // IOException is wrapped so that every failure reaches handleError as one
                    // type, which stops the loop.
                    val wse = WebSocketException("IO Error", ioe)
                    handleError(wse)
                } catch (wse: WebSocketException) {
                    handleError(wse)
                }
            }
        }

        private fun handleFrame(fin: Boolean, opcode: Byte, payload: ByteArray) {
            // Control frames cannot be fragmented and are capped at 125 bytes. The pong echoes the
            // ping payload.
            if (opcode.toInt() == 9) {
                //Immediately send a pong
                if (!fin) {
                    throw WebSocketException("PING must not fragment across frames")
                } else if (payload.size > 125) {
                    throw WebSocketException("PING frame too long")
                } else {
                    // Holds the socket's monitor while the pong is written.
                    synchronized(socket) {
                        socket.INotificationSideChannel(10.toByte(), payload)
                    }
                }
                // A ping can arrive between fragments, so this returns without touching the
                // message being assembled.
                return
            }
            // A continuation frame is valid only while a message is being assembled, and a new
            // data frame is valid only when none is.
            if (assembling != null && opcode.toInt() != 0) {
                throw WebSocketException("Failed to continue outstanding frame")
            } else if (assembling == null && opcode.toInt() == 0) {
                throw WebSocketException("Received continuing frame, but there's" + " nothing to continue")
            }
            if (assembling == null) {
                // Opcode 2 starts a binary message, and opcode 1 starts a text message.
                assembling = if (opcode.toInt() == 2) {
                    MessageBuilders.BinaryBuilder()
                } else {
                    MessageBuilders.TextBuilder()
                }
            }
            if (!assembling!!.appendBytes(payload)) {
                throw WebSocketException("Failed to decode frame")
            }
            if (fin) {
                val msg = assembling!!.toMessage()
                // Cleared before the null check, so no partial builder carries over into the next
                // message.
                assembling = null
                if (msg == null) {
                    throw WebSocketException("Failed to decode whole message")
                }
                eventHandler!!.onMessage(msg)
            }
        }

        private fun handleError(wse: WebSocketException) {
            // Set first so that readFrames leaves its loop once this returns.
            stopped = true
            socket.notify.onError(wse)
            // The socket is closed only if its state is CONNECTED.
            if (socket.cancelAll == WebSocket.INotificationSideChannel.CONNECTED) {
                socket.close()
            }
            socket.INotificationSideChannel()
        }
    }
}
