package o

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import sg.zentanix.exception.CheckPinException

class migrateLegacyId {
    fun cancelAll(
        application: Application?,
        s: String?,
        wi: writeInt32?
    ): Boolean {
        // The state object is bound to this and to all three arguments before any opcode runs.
        val gzipper = NativeSessionFileGzipper(this, application, s, wi)
        val script = cancel(73, 5573, 329.toShort())
        val scriptArgument = cancel((cancelAll[1419] - 1).toByte().toInt(), 4313, cancelAll[204].toShort())

        // Turns the decoded script into its list of opcodes through reflective calls.
        val parts: Array<*>
        try {
            parts = Class.forName(cancel(cancelAll[56].toInt(), 5588, cancelAll[40].toShort()))
                .getMethod(
                    cancel(cancelAll[13].toInt(), 5592, cancelAll[72].toShort()),
                    Class.forName(cancel(cancelAll[56].toInt(), 5588, cancelAll[40].toShort()))
                ).invoke(script, scriptArgument) as Array<*>
        } catch (e: Throwable) {
            // Reflective calls wrap errors in InvocationTargetException; rethrowing the cause
            // keeps the original type, which the handler table matches on.
            throw e.cause ?: e
        }
        // Each part becomes an Int in two reflective steps, a static call on part and then a call
        // on the result. A result that is not an Int fails the cast.
        val opcodes = IntArray(parts.size)
        for (i in parts.indices) {
            val part = parts[i]
            val parsed: Any?
            try {
                val numberClass = Class.forName(
                    cancel(cancelAll[56].toInt(), (cancel or 0x1600).toShort().toInt(), cancelAll[12].toShort())
                )
                val seed = cancelAll[204]
                parsed = numberClass.getMethod(
                    cancel(seed.toInt(), (seed.toInt() or 0x144b).toShort().toInt(), cancelAll[34].toShort()),
                    Class.forName(cancel(cancelAll[56].toInt(), 5588, cancelAll[40].toShort()))
                ).invoke(null, part)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val value: Int
            try {
                value = Class.forName(
                    cancel(cancelAll[56].toInt(), (cancel or 0x1600).toShort().toInt(), cancelAll[12].toShort())
                ).getMethod(
                    cancel(cancelAll[16].toInt(), 5189, cancelAll[42].toShort())
                ).invoke(parsed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            opcodes[i] = value
        }

        // Runs the opcodes on the gzipper state machine; thrown exceptions are routed to a handler opcode.
        var index = 0
        while (true) {
            // next is fixed before dispatch so that both fall-through and the handler table use
            // the slot after the current opcode.
            val next = index + 1
            try {
                // Negative results are jumps or built-in actions; any other value falls through to
                // next.
                when (gzipper.notify(opcodes[index])) {
                    -31 -> {
                        gzipper.notify(15)
                        val state = gzipper.notify
                        // Only state 93 leads to 63; every other value, 39 included, leads to 57.
                        index = if (state != 39 && state == 93) 63 else 57
                    }
                    -30 -> index = 32
                    -29 -> index = 4
                    -28 -> {
                        gzipper.notify(37)
                        // A zero after notify(37) jumps to 90; any other value falls through.
                        index = if (gzipper.notify == 0) 90 else next
                    }
                    -27 -> index = 91
                    -26 -> index = 1
                    -25 -> {
                        gzipper.notify(37)
                        index = if (gzipper.notify == 0) 73 else next
                    }
                    -24 -> index = 7
                    -23 -> {
                        // The count set here matches the values read below, five objects through
                        // asInterface and one int through notify(10).
                        gzipper.cancelAll = 6
                        gzipper.notify(9)
                        gzipper.notify(19)
                        val instance = gzipper.asInterface
                        gzipper.notify(19)
                        val app = gzipper.asInterface as Application?
                        gzipper.notify(19)
                        val text = gzipper.asInterface as String?
                        gzipper.notify(19)
                        val flag = gzipper.asInterface as Boolean?
                        gzipper.notify(10)
                        val code = gzipper.notify
                        gzipper.notify(19)
                        val payload = gzipper.asInterface
                        val result: Boolean
                        try {
                            val elapsed = SystemClock.elapsedRealtimeNanos()
                            val targetClass = populateThreadsList.INotificationSideChannel(
                                (43466 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                20 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                            ) as Class<*>
                            val parameterTypes = arrayOf<Class<*>?>(
                                populateThreadsList.INotificationSideChannel(
                                    (TextUtils.indexOf("", '0', 0, 0) + 43467).toChar(),
                                    16 - (ViewConfiguration.getTouchSlop() shr 8),
                                    19 - Color.blue(0)
                                ) as Class<*>,
                                Application::class.java,
                                String::class.java,
                                Boolean::class.javaObjectType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            // The reflective call takes null as its receiver, so the target method
                            // is static; its six arguments follow parameterTypes in order.
                            result = targetClass.getMethod("cancel", *parameterTypes)
                                .invoke(null, instance, app, text, flag, code, payload) as Boolean
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The Boolean result is stored as 1 or 0 so later opcodes can branch on it
                        // as an int.
                        gzipper.cancelAll = if (result) 1 else 0
                        gzipper.notify(1)
                        index = next
                    }
                    -22 -> {
                        gzipper.setDefaultImpl = (populateThreadsList.INotificationSideChannel(
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 43466).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 16,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 19
                        ) as Class<*>).getField("asBinder").get(null)
                        gzipper.notify(18)
                        index = next
                    }
                    -21 -> {
                        gzipper.notify(90)
                        // Opcode -21 is the only normal exit: the run returns true when notify is
                        // nonzero after notify(90).
                        return gzipper.notify != 0
                    }
                    -20 -> {
                        gzipper.cancelAll = 1
                        gzipper.notify(9)
                        gzipper.notify(19)
                        val message = gzipper.asInterface as String?
                        gzipper.setDefaultImpl = CheckPinException(message)
                        gzipper.notify(18)
                        index = next
                    }
                    -19 -> {
                        gzipper.setDefaultImpl = "Security checking failed"
                        gzipper.notify(18)
                        index = next
                    }
                    -18 -> index = 74
                    -17 -> {
                        gzipper.notify(15)
                        val state = gzipper.notify
                        // Only state 67 leads to 68; anything else leads to 34.
                        index = if (state != 10 && state == 67) 68 else 34
                    }
                    -16 -> index = 93
                    -15 -> index = 48
                    -14 -> index = 45
                    -13 -> {
                        gzipper.notify(37)
                        index = if (gzipper.notify == 0) 43 else next
                    }
                    -12 -> {
                        // Three values are read below, matching the count of 3.
                        gzipper.cancelAll = 3
                        gzipper.notify(9)
                        gzipper.notify(19)
                        val instance = gzipper.asInterface
                        gzipper.notify(19)
                        val app = gzipper.asInterface as Application?
                        gzipper.notify(19)
                        val writer = gzipper.asInterface as writeInt32?
                        val result: Boolean
                        try {
                            result = (span.cancelAll(
                                653 - (ViewConfiguration.getScrollBarSize() shr 8),
                                TextUtils.getTrimmedLength("") + 27,
                                (20557 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            ) as Class<*>)
                                .getMethod("cancel", Application::class.java, writeInt32::class.java)
                                .invoke(instance, app, writer) as Boolean
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        gzipper.cancelAll = if (result) 1 else 0
                        gzipper.notify(1)
                        index = next
                    }
                    -11 -> {
                        val base = 653 - View.combineMeasuredStates(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        gzipper.setDefaultImpl = (span.cancelAll(
                            base,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 27,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 20558).toChar()
                        ) as Class<*>).getField("INotificationSideChannel").get(null)
                        gzipper.notify(18)
                        index = next
                    }
                    -10 -> index = 61
                    -9 -> index = 50
                    -8 -> {
                        gzipper.notify(37)
                        index = if (gzipper.notify == 0) 31 else next
                    }
                    -7 -> {
                        gzipper.cancelAll = 1
                        gzipper.notify(9)
                        gzipper.notify(10)
                        // The value lands in a companion field, so it is shared by every
                        // migrateLegacyId and outlives this call.
                        INotificationSideChannelDefault = gzipper.notify
                        index = next
                    }
                    -6 -> {
                        gzipper.cancelAll = INotificationSideChannelDefault
                        gzipper.notify(1)
                        index = next
                    }
                    -5 -> {
                        gzipper.notify(14)
                        // Rethrowing the stored object sends it through the same handler table
                        // below, so a script can raise an error on purpose.
                        throw gzipper.asInterface as Throwable
                    }
                    -4 -> index = 47
                    -3 -> {
                        gzipper.notify(15)
                        val state = gzipper.notify
                        // Only state 60 leads to 63; anything else leads to 57.
                        index = if (state != 11 && state == 60) 63 else 57
                    }
                    -2 -> index = 3
                    -1 -> index = 52
                    else -> index = next
                }
            } catch (e: Throwable) {
                // Each check loads an exception class by name and tests e against it.
                fun caught(nameKey: Int, nameSeed: Byte): Boolean =
                    Class.forName(cancel(cancelAll[56].toInt(), nameKey, nameSeed.toShort())).isInstance(e)

                val firstInstance = caught(5648, cancelAll[109])
                index = 44
                // Handler lookup keys on the thrown type and on next, the slot after the failing
                // opcode. Index 44 is the default, kept when the first type matches and next is in
                // 7..32; each later test moves on only when its type or range fails.
                if (!firstInstance || next < 7 || next > 32) {
                    if (!caught(5648, cancelAll[109]) || next < 26 || next > 32) {
                        // For next in 38..44 the handler is 6 whatever the exception type, once
                        // the two earlier tests have failed.
                        if (next >= 38 && next <= 44) {
                            index = 6
                        } else if (!caught((cancel or 0x15d5).toShort().toInt(), cancelAll[563]) ||
                            next < 34 || next > 44
                        ) {
                            if (!caught((cancel or 0x145a).toShort().toInt(), cancelAll[26]) ||
                                next < 37 || next > 44
                            ) {
                                if (!caught(cancelAll[5785].toInt(), cancelAll[1409]) || next < 58 || next > 59) {
                                    if (!caught((cancel or 0x145a).toShort().toInt(), cancelAll[26]) ||
                                        next < 63 || next > 68
                                    ) {
                                        if (!caught((cancel or 0x15d5).toShort().toInt(), cancelAll[563]) ||
                                            next < 66 || next > 67
                                        ) {
                                            if (!caught((cancel or 0x145a).toShort().toInt(), cancelAll[26]) ||
                                                next < 68 || next > 69
                                            ) {
                                                if (!caught((cancel or 0x95).toShort().toInt(), cancelAll[6]) ||
                                                    next < 70 || next > 74
                                                ) {
                                                    if (!caught((cancel or 0x15d5).toShort().toInt(), cancelAll[563]) ||
                                                        next < 74 || next > 75
                                                    ) {
                                                        // No type and range matched, so the exception leaves
                                                        // cancelAll instead of resuming the loop.
                                                        throw e
                                                    }
                                                }
                                            }
                                        } else {
                                            index = 51
                                        }
                                    }
                                } else {
                                    index = 51
                                }
                            }
                        }
                    }
                }
                // The handler gets the caught exception through setDefaultImpl before notify(114)
                // runs it.
                gzipper.setDefaultImpl = e
                gzipper.notify(114)
            }
        }
    }

    companion object {
        @JvmField
        val cancelAll: ByteArray
        @JvmField
        val cancel: Int
        private var INotificationSideChannel = 0
        private var INotificationSideChannelDefault = 0
        @JvmField
        val notify: migrateLegacyId
    }
}
