/*
 * Supplies ClockSource readings from the platform clocks, and a nested DatagramFactory that builds
 * a UDP socket plus the request and receive packets for it.
 */
package o

import android.os.SystemClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

class DeviceClock : ClockSource {
    /**
     * Time since boot, including deep sleep, so wall-clock changes do not affect it.
     */
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    class DefaultDatagramFactory : DatagramFactory {
        companion object {
            private var seed = 0
            private var remainder = 1

            @JvmStatic
            fun provideViewModelName(): String {
                // seed never changes, so the even branch is not taken
                val mixed = seed + 61
                // With seed 0, mixed is 61, which is odd, so remainder becomes 61 and the string
                // is returned.
                remainder = mixed % 128
                if (mixed % 2 == 0) {
                    throw NullPointerException()
                }
                return "sg.zentanix.viewModel.PreOnboardingViewModel"
            }
        }

        override fun createReceivePacket(bs: ByteArray): DatagramPacket {
            return DatagramPacket(bs, bs.size)
        }

        @Throws(SocketException::class)
        override fun createSocket(): DatagramSocket {
            // Binds to any free local port, and throws SocketException if the socket cannot be
            // opened.
            return DatagramSocket()
        }

        override fun createRequestPacket(bs: ByteArray, address: InetAddress): DatagramPacket {
            // Sends only the first 48 bytes of bs to port 123 of address, so bs must hold at least
            // 48 bytes or the packet constructor throws IllegalArgumentException.
            return DatagramPacket(bs, 48, address, 123)
        }
    }
}
