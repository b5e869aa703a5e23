package app

import com.google.firebase.database.tubesock.WebSocket
import com.google.firebase.database.tubesock.WebSocketEventHandler
import com.google.firebase.database.tubesock.WebSocketException
import java.io.DataInputStream
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * A copy of Firebase Realtime Database's websocket frame reader (tubesock), which the first commit
 * nested in OnboardingFragment; nothing calls it, and firebase-database is not served.
 */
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
