/*
 * Runs a dashboard screen that selects a navigation item from an incoming intent, shows or hides a
 * cancel view on request, and launches a passcode check whose result comes back through a
 * launcher. The companion object holds two counters shared by every instance and every method.
 * Each step adds a constant to one counter and stores the sum modulo 128 in the other, and the
 * parity of that sum picks between branches. handleDashboardIntent unpacks a nested bundle and
 * picks a navigation item from its view id, and updateCancelVisibility routes to setCancelVisible.
 * startPasscodeCheck hands a built intent to passcodeLauncher, which must be assigned first.
 */
package auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.core.app.ActivityOptionsCompat
import com.google.android.material.badge.BadgeDrawable

class DashboardActivity : BaseActivity(), DashboardContract.Callback {
    /**
     * Bound to the main looper, so delayed tasks posted here run on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Filled by handleDashboardIntent only when the request names the inbox id, and otherwise left
     * as they are.
     */
    var inboxMessageId: String? = null
    var inboxViewTrigger: String? = null

    var inboxMsgType: Boolean = false

    /**
     * Every binding access below goes through get() cast to DashboardBinding, so this must be
     * assigned before any method here runs.
     */
    lateinit var bindingLazy: BindingLazy

    companion object {
        // Branch counters that the whole class steps on almost every call.
        private var branchCounter: Int = 0
        /**
         * Both counters live in the companion, so their values carry over between instances and
         * calls. Each write takes % 128 of a non-negative sum, which keeps them in 0..127.
         */
        private var stepCounter: Int = 0

        @JvmStatic
        fun bindingOf(activity: DashboardActivity): DashboardBinding {
            val i = branchCounter
            val i1 = i + 66
            // inv() of x is -x-1 and (x and 0.inv()) is x, so i2 is i1 - 1, or branchCounter + 65.
            // From 0 that gives 65, which is odd, so the binding is returned at once.
            val i2 = i1.inv() + ((i1 and 0.inv()) shl 1)
            stepCounter = i2 % 128
            if (i2 % 2 != 0) {
                return activity.bindingLazy.get() as DashboardBinding
            }
            val binding = activity.bindingLazy.get() as DashboardBinding
            (null as Array<Any>?)!!.size
            return binding
        }

        @JvmStatic
        fun selectNavigationItem(activity: DashboardActivity) {
            val step = stepCounter
            // Equals step + 0x4d, since a + b = 2*(a or b) - (a xor b). From stepCounter 0 this is
            // 77.
            val i = ((step or 0x4d) shl 1) - (step xor 0x4d)
            branchCounter = i % 128
            val binding = activity.bindingLazy.get() as DashboardBinding
            if (i % 2 != 0) {
                (null as DashboardActivity?)!!.superHashCode()
            }
            val i2 = stepCounter + 89 - 1
            // (x or -1) is -1, so this is -2 + i2 + 1 = i2 - 1, making branchCounter stepCounter +
            // 87 mod 128.
            val i3 = ((i2 or -1) shl 1) - i2.inv()
            branchCounter = i3 % 128
            binding.navigationView.selectedItemId = 2131362885
            val i5 = branchCounter
            val i6 = ((i5 or 0x37) shl 1) - (i5 xor 0x37)
            stepCounter = i6 % 128
        }

        @JvmStatic
        fun updateCancelVisibility(activity: DashboardActivity) {
            val i1 = branchCounter
            val i2 = i1 xor 0x45
            // (i1 and 0x45) or (i1 xor 0x45) is i1 or 0x45, so i3 = i1 + 69. From branchCounter 0
            // that is 69, odd, so the cancel view is asked to hide.
            val i3 = (((i1 and 0x45) or i2) shl 1) - i2
            stepCounter = i3 % 128
            if (i3 % 2 != 0) {
                activity.setCancelVisible(false)
            } else {
                activity.setCancelVisible(true)
            }
        }
    }

    private var badgeDrawable: BadgeDrawable? = null

    /**
     * lateinit, so it must be assigned before startPasscodeCheck runs or the access throws.
     */
    private lateinit var passcodeLauncher: ResultLauncher<Intent>

    /**
     * The outer extra and the inner parcelable share the key DASHBOARD_VIEW_REQUEST, and without
     * the outer extra the method returns without selecting anything. DASHBOARD_VIEW_ID (default 0)
     * is compared against three fixed item ids, and an id matching none of them leaves the
     * navigation view unchanged.
     */
    private fun handleDashboardIntent(intent: Intent) {
        val i = stepCounter + 41
        branchCounter = i % 128
        val parcelable: Parcelable?
        val bundleExtra = intent.getBundleExtra("DASHBOARD_VIEW_REQUEST")
        if (i % 2 != 0) {
            val crash = 48 / 0
        }
        if (bundleExtra != null) {
            val request = bundleExtra.getParcelable<Parcelable>("DASHBOARD_VIEW_REQUEST") as Bundle
            val step = stepCounter
            // The xor plus the shifted carry gives step + 17.
            val i4 = (step xor 0x11) + ((step and 0x11) shl 1)
            branchCounter = i4 % 128
            parcelable = request
            if (i4 % 2 != 0) {
                (null as DashboardActivity?)!!.superHashCode()
            }
        } else {
            val i4 = stepCounter + 92
            // Reduces to i4 - 1, so branchCounter becomes stepCounter + 91.
            val i5 = ((i4 or -1) shl 1) - i4.inv()
            branchCounter = i5 % 128
            if (i5 % 2 != 0) {
                val crash = 83 / 0
            }
            parcelable = null
        }
        val bundle = parcelable as Bundle?
        if (bundle == null) {
            // The masks reduce to (step xor 0x63) + 2*(step and 0x63), that is step + 99, before
            // the method returns with no selection.
            val step = stepCounter
            val i4 = step and 0x63
            val i5 = (step or 0x63) and i4.inv()
            val i6 = -(-(i4 shl 1))
            val i7 = (i5 and i6) + (i5 or i6)
            branchCounter = i7 % 128
            return
        }

        // A missing id yields 0, which matches none of the ids compared below.
        val viewId = bundle.getInt("DASHBOARD_VIEW_ID", 0)
        val step = stepCounter
        val i5 = ((step or 0x75) shl 1) - (step xor 0x75)
        branchCounter = i5 % 128
        bundle.getInt("DASHBOARD_NAVIGATION_ID", 0)

        // Anything other than this id goes on to the inbox id and then the third id.
        if (viewId != 2131362596) {
            val i8 = branchCounter + 52 - 1
            stepCounter = i8 % 128
            if (i8 % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
            if (viewId == 2131362615) {
                // The inbox fields are stored before the tab is chosen, so they are set even when
                // the message id turns out blank.
                inboxMessageId = bundle.getString("INBOX_MESSAGE_ID")
                val i9 = branchCounter
                val i11 = (i9 and 0x55.inv()) or (i9.inv() and 0x55)
                val i12 = (i9 and 0x55) shl 1
                // i11 is the xor and i12 the shifted carry, so i13 = i9 + 0x55.
                val i13 = (i11 and i12) + (i12 or i11)
                stepCounter = i13 % 128
                inboxViewTrigger = bundle.getString("ARGS_INBOX_MSG_VIEW_TRIGGER")
                inboxMsgType = bundle.getBoolean("ARGS_INBOX_MSG_TYPE")
                val i15 = branchCounter
                val i16 = (i15 xor 0x3a) + ((i15 and 0x3a) shl 1)
                // i16 is i15 + 58, and adding (i16 or -1), which is -1, leaves i15 + 57.
                val i17 = (i16 and 0.inv()) + (i16 or -1)
                stepCounter = i17 % 128
                val messageId: CharSequence? = inboxMessageId
                if (i17 % 2 == 0) {
                    val crash = 77 / 0
                }
                // The inbox tab is only selected for a non-blank message id.
                var showInbox = false
                if (messageId != null) {
                    val i19 = branchCounter
                    val i20 = (i19 and 0x3b) + (i19 or 0x3b)
                    stepCounter = i20 % 128
                    // A null id skips this and keeps showInbox false, so the inbox tab is not
                    // selected.
                    showInbox = !TextUtil.isBlank(messageId)
                }
                if (!showInbox) {
                    val step1 = stepCounter
                    val i19 = step1 or 0x59
                    // Twice (step or 0x59) minus (step xor 0x59) is step + 89.
                    val i20 = (i19 shl 1) - ((step1 and 0x59).inv() and i19)
                    branchCounter = i20 % 128
                } else {
                    val i19 = branchCounter
                    val i20 = (i19 xor 0x11) + ((i19 and 0x11) shl 1)
                    stepCounter = i20 % 128
                    val navigationView = (bindingLazy.get() as DashboardBinding).navigationView
                    val i22 = branchCounter
                    val i23 = i22 and 0xb
                    val i24 = (i22 xor 0xb) or i23
                    // i23 plus i24 is (a and b) + (a or b), that is i22 + 11.
                    val i25 = (i23 xor i24) + ((i24 and i23) shl 1)
                    stepCounter = i25 % 128
                    // Returns right after selecting, so the closing counter update at the end is
                    // skipped.
                    navigationView.selectedItemId = 2131362615
                    val i27 = branchCounter
                    val i28 = ((((i27 xor 0x2f) or (i27 and 0x2f)) shl 1)
                            - (-((i27.inv() and 0x2f) or (i27 and 0x2f.inv()))).inv() - 1)
                    stepCounter = i28 % 128
                    return
                }
            } else {
                val step1 = stepCounter
                // 2*(step or 0x63) - (step xor 0x63) gives step + 99.
                val i9 = ((((step1 xor 0x63) or (step1 and 0x63)) shl 1)
                        - ((step1.inv() and 0x63) or (step1 and 0x63.inv())))
                branchCounter = i9 % 128
                if (i9 % 2 != 0) {
                    val crash = 87 / 0
                }
                if (viewId == 2131362970) {
                    val step2 = stepCounter
                    val i10 = step2 and 0x23
                    val i11 = (step2 xor 0x23) or i10
                    // Reduces to step + 35 by the same or/xor identity.
                    val i12 = ((i10 or i11) shl 1) - (i11 xor i10)
                    branchCounter = i12 % 128
                    val navigationView = (bindingLazy.get() as DashboardBinding).navigationView
                    if (i12 % 2 != 0) {
                        (null as Array<Any>?)!!.size
                    }
                    val i13 = branchCounter
                    val i14 = (((i13 and 0xf.inv()) or (i13.inv() and 0xf))
                            - (-(-((i13 and 0xf) shl 1))).inv() - 1)
                    stepCounter = i14 % 128
                    // This id also returns early after selection.
                    navigationView.selectedItemId = 2131362970
                    if (i14 % 2 == 0) {
                        val crash = 89 / 0
                    }
                    return
                }
            }
        } else {
            val navigationView = (bindingLazy.get() as DashboardBinding).navigationView
            val i8 = branchCounter
            val i9 = (i8 xor 0x68) + ((i8 and 0x68) shl 1) - 1
            stepCounter = i9 % 128
            // Unlike the inbox and third-id paths, this one continues to the closing counter
            // update.
            navigationView.selectedItemId = 2131362596
            val i11 = branchCounter
            val i12 = i11 and 0x5d
            val i13 = -(-(i11 or 0x5d))
            val i14 = ((i12 or i13) shl 1) - (i13 xor i12)
            stepCounter = i14 % 128
        }
        val i8 = stepCounter + 4
        // (i8 and -1) + (i8 or -1) is i8 - 1, so branchCounter = stepCounter + 3. For example, 10
        // gives 13.
        val i9 = (i8 and 0.inv()) + (i8 or -1)
        branchCounter = i9 % 128
    }

    /**
     * A visibility value of 0 is View.VISIBLE. Hiding is deferred: when the view is visible, a
     * VisibilityTask for this activity is posted to run after the platform's short animation time.
     * Showing acts only when the view is not already visible.
     */
    private fun setCancelVisible(z: Boolean) {
        val i = branchCounter
        // (i and 0x2f) + (i or 0x2f) is i + 47.
        val i1 = (i and 0x2f) + (i or 0x2f)
        stepCounter = i1 % 128
        if (!z) {
            if ((bindingLazy.get() as DashboardBinding).cancelView.visibility == 0) {
                // handler is created with the instance and posts to the main looper.
                val postHandler = handler
                val task = DashboardTasks.VisibilityTask(this)
                val i3 = branchCounter
                val i4 = i3 and 0xb
                val i5 = -(-(i3 or 0xb))
                val i6 = ((i4 or i5) shl 1) - (i5 xor i4)
                stepCounter = i6 % 128
                // The platform's config_shortAnimTime integer, in milliseconds, widened to Long
                // for postDelayed.
                val delay = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                val i8 = branchCounter
                val i9 = i8 and 0x11
                val i10 = (i8 xor 0x11) or i9
                val i11 = (i9 xor i10) + ((i10 and i9) shl 1)
                stepCounter = i11 % 128
                // Each call that finds the view visible posts its own task.
                postHandler.postDelayed(task, delay)
                val i13 = branchCounter + 96 - 0 - 1
                stepCounter = i13 % 128
            }
        } else {
            val step = stepCounter
            val i3 = (step xor 3) + ((step and 3) shl 1)
            branchCounter = i3 % 128
            val wui = bindingLazy.get() as DashboardBinding
            val step1 = stepCounter
            val i5 = (step1 xor 0x7b) + ((step1 and 0x7b) shl 1)
            branchCounter = i5 % 128
            // A view that is already visible skips to the closing counter update.
            if (wui.cancelView.visibility != 0) {
                val i7 = branchCounter
                val i8 = i7 or 0x63
                val i9 = (i8 shl 1) - ((i7 and 0x63).inv() and i8)
                stepCounter = i9 % 128
                val wui2 = bindingLazy.get() as DashboardBinding
                if (i9 % 2 == 0) {
                    val crash = 46 / 0
                }
                val i10 = branchCounter
                val i11 = i10 and 1
                val i12 = -(-((i10 xor 1) or i11))
                // i11 + i12 is (a and 1) + (a or 1), that is branchCounter + 1. An odd result sets
                // visibility to 0.
                val i13 = ((i11 or i12) shl 1) - (i12 xor i11)
                stepCounter = i13 % 128
                if (i13 % 2 == 0) {
                    wui2.cancelView.visibility = 1
                } else {
                    wui2.cancelView.visibility = 0
                }
                return
            }
        }
        val i3 = branchCounter
        val i4 = i3 or 0x11
        val i5 = i4 shl 1
        val i6 = -((i3 and 0x11).inv() and i4)
        // i5 + i6 is 2*(i3 or 0x11) - (i3 xor 0x11), that is i3 + 17. An odd result returns here.
        val i7 = ((i5 or i6) shl 1) - (i6 xor i5)
        stepCounter = i7 % 128
        if (i7 % 2 != 0) {
            return
        }
        (null as DashboardActivity?)!!.superHashCode()
    }

    /**
     * Builds an intent for a class loaded by name at runtime, so Class.forName throws
     * ClassNotFoundException if that name cannot be loaded. The intent asks for a PIN check with a
     * prompt text and an incoming-animation resource id. It is launched through passcodeLauncher
     * with custom animations, so the result goes to whatever callback that launcher was registered
     * with.
     */
    private fun startPasscodeCheck() {
        val context: Context = this
        val passCodeNactivity = Intent(context, Class.forName(decodeString(0, 0.toShort(), 0.toShort())))
        val step = stepCounter
        val i = step and 0x7d
        // Twice (step or 0x7d) minus (step xor 0x7d) gives step + 125. Both parities put the same
        // purpose extra.
        val i1 = (((step xor 0x7d) or i) shl 1) - ((step or 0x7d) and i.inv())
        branchCounter = i1 % 128
        if (i1 % 2 == 0) {
            passCodeNactivity.putExtra("KEY_PURPOSE", "PURPOSE_CHECK_PIN")
        } else {
            passCodeNactivity.putExtra("KEY_PURPOSE", "PURPOSE_CHECK_PIN")
            (null as DashboardActivity?)!!.superHashCode()
        }
        passCodeNactivity.putExtra("KEY_SET_TEXT", "Enter your passcode to proceed.")

        val step1 = stepCounter
        val i2 = step1 and 0x7b
        // -(x.inv()) - 1 is x, so i3 = (a and b) + (a or b) = step + 123.
        val i3 = i2 - (-(-((step1 xor 0x7b) or i2))).inv() - 1
        branchCounter = i3 % 128
        passCodeNactivity.putExtra("INCOMING_ANIM", 2130772012)
        // The enter animation is the same resource id sent as INCOMING_ANIM, and the second id is
        // the exit animation.
        val option = ActivityOptionsCompat.makeCustomAnimation(context, 2130772012, 2130772015)
        val i5 = stepCounter + 43
        branchCounter = i5 % 128
        if (i5 % 2 != 0) {
            passcodeLauncher.launch(passCodeNactivity, option)
            (null as Array<Any>?)!!.size
        } else {
            passcodeLauncher.launch(passCodeNactivity, option)
        }
        val i6 = branchCounter
        // Equals i6 + 63, and an odd value returns.
        val i7 = ((i6 or 0x3f) shl 1) - (i6 xor 0x3f)
        stepCounter = i7 % 128
        if (i7 % 2 != 0) return
        val crash = 69 / 0
    }
}
