/*
 * Turns result events from an authorisation process into changes on one fragment's screen. Each
 * numeric result code leads to one of four things: a non-cancelable generic dialog shown through
 * the Navigation component, a plain navigation, a busy state on the layout, or a details panel
 * filled from a token payload. The static handleResult reads the fragment's private binding
 * directly, so it can run only while that binding is set. The two companion counters are rewritten
 * throughout and persist across calls and fragment instances. InstallationsRunnable is separate:
 * it holds a FirebaseInstallations reference and hands it to cancelAll when run.
 */
package o

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.installations.FirebaseInstallations
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.model.TSAuthTokenPayload

/**
 * Holds the binding that the companion's handleResult drives. That method reaches into this
 * instance's private fields, so every result is applied to the fragment passed in, not to
 * whichever instance owns the companion.
 */
class AuthDialogFragment : BaseAuthFragment() {
    /**
     * Every UI-changing branch of handleResult dereferences this with !!. A result delivered while
     * it is null therefore ends in a NullPointerException, and in most error branches stopPolling
     * has already run by that point.
     */
    private var binding: AuthBinding? = null

    /**
     * It is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException. Its internal visibility lets other code in the same
     * module assign it.
     */
    internal lateinit var state: DialogState

    /**
     * It must be assigned before its first read, because lateinit gives no default and reading it
     * early throws.
     */
    private lateinit var viewModel: AuthViewModel

    /**
     * Defers a call to FirebaseInstallations.cancelAll until some executor or handler runs it. The
     * reference is captured when the runnable is built, not when it runs.
     */
    class InstallationsRunnable : Runnable {
        private var installations: FirebaseInstallations? = null

        /**
         * Stores the given instance as is. A null argument is kept and later forwarded to
         * cancelAll unchanged.
         */
        constructor(firebaseInstallations: FirebaseInstallations?) {
            installations = firebaseInstallations
        }

        /**
         * Only code inside this class can use this constructor. It leaves installations null.
         */
        private constructor() {}

        /**
         * Runs on whatever thread executes the runnable. No thread switch is made here.
         */
        override fun run() {
            FirebaseInstallations.cancelAll(installations)
        }
    }

    companion object {
        // Rolling counters mixed on every step of handleResult; their parity picks between
        // branches that do the same work, some of which then throw.
        private var flagState = 0
        /**
         * Both counters are reduced with % 128 after each update. Kotlin's % keeps the sign of the
         * dividend, so a non-negative sum lands in 0..127 and a negative one in -127..0. For
         * example, a sum of 200 stores 72, and a sum of -3 stores -3.
         */
        private var flagValue = 1

        @JvmStatic
        fun handleResult(dialogFragmentToStartFrom: AuthDialogFragment, result: DialogEvent) {
            // The code must be a Number, or the cast throws ClassCastException. A Long beyond the
            // Int range is narrowed by toInt to its low 32 bits before any comparison.
            val code = (result.code as Number).toInt()
            // The message may be null; that is handled later by the fallback in the -22, -12 and
            // -11 branches. A non-null value that is not a String makes the cast throw.
            var message = result.message as String?
            val tSAuthTokenPayload = result.payload as TSAuthTokenPayload?
            var x: Int
            // x, y and z are scratch values reused by each counter update. They carry no meaning
            // from one step to the next.
            var y: Int
            var z: Int
            var sum: Int
            // -1000 is the only code that goes to the cancel path at the end. Every other code
            // first passes the counter update below and then the ordered checks.
            if (code != -1000) {
                // The expression reduces to flagState + 107, because (a xor b) + 2*(a and b)
                // equals a + b. With flagState 0: 107 - (-1) - 1 = 107, so flagValue becomes 107.
                sum = (flagState xor 0x6b) - (-(-((flagState and 0x6b) shl 1))).inv() - 1
                flagValue = sum % 128
                // For -30, polling stops and loading clears before a one-button dialog is shown.
                // Turning off the loading state first keeps the spinner from staying up behind the
                // dialog.
                if (code == -30) {
                    dialogFragmentToStartFrom.stopPolling()
                    dialogFragmentToStartFrom.binding!!.setLoading(false)
                    // Fragment.getString resolves through requireContext, so each lookup throws
                    // IllegalStateException if the fragment is no longer attached.
                    val title = dialogFragmentToStartFrom.getString(2131952238)
                    val text = dialogFragmentToStartFrom.getString(2131952237)
                    val positive = dialogFragmentToStartFrom.getString(2131951664)
                    // Both cancel flags are false, so the dialog cannot be dismissed with back or
                    // an outside tap. The user has to press the positive button.
                    val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(
                        dialogTitle = title,
                        contentText = text,
                        positiveText = positive,
                        cancelable = false,
                        cancelableOnOutsideTouch = false,
                        ownFragmentTag = "PROCESS_EXPIRED_DIALOG_TAG"
                    )
                    val directions = AuthDialogDirections.ShowDialog(dialog)
                    // This and the next three lines compute flagState + 65. y is flagState xor
                    // 0x41, z is twice flagState and 0x41, and their sum equals the plain
                    // addition.
                    x = flagState and 0x41
                    y = (flagState or 0x41) and x.inv()
                    z = x shl 1
                    sum = (y xor z) + ((y and z) shl 1)
                    flagValue = sum % 128
                    // findNavController walks up to the enclosing NavHostFragment. If there is
                    // none, it throws IllegalStateException.
                    val navController = NavHostFragment.findNavController(dialogFragmentToStartFrom)
                    val actionId = directions.getNotificationId()
                    val bundle: Bundle? = directions.getExtras()
                    if (sum % 2 == 0) {
                        throw NullPointerException()
                    }
                    // The two null arguments mean no NavOptions and no navigator extras, so the
                    // action's own defaults apply.
                    navController.navigate(actionId, bundle, null, null)
                    return
                }
                x = flagValue and 0x6d
                y = ((flagValue xor 0x6d) or x) shl 1
                z = -((flagValue or 0x6d) and x.inv())
                sum = ((y or z) shl 1) - (z xor y)
                flagState = sum % 128
                // For -22, the result message is formatted into the dialog text. Polling stops and
                // loading clears first, as in the other error branches.
                if (code == -22) {
                    dialogFragmentToStartFrom.stopPolling()
                    val loadingBinding = dialogFragmentToStartFrom.binding!!
                    x = flagValue xor 0x31
                    y = -(-((flagValue and 0x31) shl 1))
                    sum = (x and y) + (y or x)
                    flagState = sum % 128
                    loadingBinding.setLoading(false)
                    // When the event carries no message, the fixed fallback string is used
                    // instead. This keeps the formatted text from printing the word null.
                    if (message == null) {
                        x = flagState and 0x5d
                        sum = (((flagState xor 0x5d) or x) shl 1) - ((flagState or 0x5d) and x.inv())
                        flagValue = sum % 128
                        message = "823-A999"
                    }
                    val title = dialogFragmentToStartFrom.getString(2131952710)
                    // The message is passed as the single format argument of the resource string.
                    val text = dialogFragmentToStartFrom.getString(2131952709, message)
                    val positive = dialogFragmentToStartFrom.getString(2131951677)
                    val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(
                        dialogTitle = title,
                        contentText = text,
                        positiveText = positive,
                        cancelable = false,
                        cancelableOnOutsideTouch = false,
                        ownFragmentTag = "PROCESS_ERROR_DIALOG_TAG_401"
                    )
                    // x here is flagValue xor 0x33 and y is twice their AND. The sum is therefore
                    // flagValue + 51.
                    x = (flagValue and 0x33.inv()) or (flagValue.inv() and 0x33)
                    y = (flagValue and 0x33) shl 1
                    sum = (x xor y) + ((y and x) shl 1)
                    flagState = sum % 128
                    val directions = AuthDialogDirections.ShowDialog(dialog)
                    // (a and b) + (a or b) also equals a + b, so this is flagState + 37. With
                    // flagState 100, the sum is 137 and flagValue becomes 9.
                    sum = (flagState and 0x25) + (flagState or 0x25)
                    flagValue = sum % 128
                    NavHostFragment.findNavController(dialogFragmentToStartFrom)
                        .navigate(directions.getNotificationId(), directions.getExtras(), null, null)
                    sum = (flagValue xor 0x15) + ((flagValue and 0x15) shl 1)
                    flagState = sum % 128
                    return
                }
                // Code 10 does not stop polling. It only switches the layout into a busy look:
                // busy flag on, progress indicator visible, loading off, recoloured status text,
                // dimmed action button.
                if (code == 10) {
                    x = flagState and 0x47
                    y = (flagState or 0x47) and x.inv()
                    z = x shl 1
                    sum = (y and z) + (y or z)
                    flagValue = sum % 128
                    val busyBinding = dialogFragmentToStartFrom.binding
                    if (sum % 2 == 0) {
                        throw NullPointerException()
                    }
                    busyBinding!!.setBusy(true)
                    val dataBinding: ViewDataBinding? = dialogFragmentToStartFrom.binding
                    x = (flagValue or 0x15) shl 1
                    y = -((flagValue.inv() and 0x15) or (flagValue and 0x15.inv()))
                    sum = ((x or y) shl 1) - (y xor x)
                    flagState = sum % 128
                    if (sum % 2 != 0) {
                        throw NullPointerException()
                    }
                    x = flagValue and 0x61
                    y = flagValue or 0x61
                    sum = ((x or y) shl 1) - (y xor x)
                    flagState = sum % 128
                    dataBinding!!.asBinder()
                    x = flagValue and 0x49
                    y = ((flagValue xor 0x49) or x) shl 1
                    z = -((flagValue or 0x49) and x.inv())
                    sum = (y xor z) + ((z and y) shl 1)
                    flagState = sum % 128
                    // 0 is View.VISIBLE.
                    dialogFragmentToStartFrom.binding!!.progressIndicator.setVisibility(0)
                    dialogFragmentToStartFrom.binding!!.setLoading(false)
                    val statusBinding = dialogFragmentToStartFrom.binding!!
                    x = (flagState and 0x67.inv()) or (flagState.inv() and 0x67)
                    y = -(-((flagState and 0x67) shl 1))
                    sum = ((x or y) shl 1) - (y xor x)
                    flagValue = sum % 128
                    // Together with the next line this yields flagState + 125, since (s and -1) +
                    // (s or -1) is s - 1. With flagState 3, the sum is 128 and flagValue becomes
                    // 0.
                    sum = flagState + 127 - 1
                    sum = (sum and 0.inv()) + (sum or -1)
                    flagValue = sum % 128
                    val statusText: TextView = statusBinding.statusText
                    // requireContext throws IllegalStateException when the fragment is detached,
                    // so the colour lookup needs an attached fragment.
                    val context: Context = dialogFragmentToStartFrom.requireContext()
                    sum = (flagState and 0x32) + (flagState or 0x32) - 1
                    flagValue = sum % 128
                    statusText.setTextColor(ThemeColors.getColor(context, 2131099970))
                    val dimBinding = dialogFragmentToStartFrom.binding
                    if (sum % 2 == 0) {
                        throw ArithmeticException()
                    }
                    // An alpha of 0.3 dims the action button without disabling it. Code 31
                    // restores it to 1.0.
                    dimBinding!!.actionButton.setAlpha(0.3f)
                    return
                }
                x = ((flagValue xor 0x11) or (flagValue and 0x11)) shl 1
                y = -((flagValue and 0x11.inv()) or (0x11 and flagValue.inv()))
                sum = (x and y) + (x or y)
                flagState = sum % 128
                // The nested inequality checks route codes to the branches below. 31 falls through
                // to the details path at the bottom, 40 to the plain navigation, and 1010 to the
                // no-network dialog. -12, -11, -10 and any other code go to the when.
                if (code != 31) {
                    if (code != 40) {
                        if (code != 1010) {
                            when (code) {
                                -12 -> {
                                    // For -12, a three-button dialog is shown whose text embeds
                                    // the message. It uses the same title resource as -11 but a
                                    // different body resource.
                                    dialogFragmentToStartFrom.stopPolling()
                                    val loadingBinding = dialogFragmentToStartFrom.binding!!
                                    // The expression is flagValue + 81. With flagValue 50, the sum
                                    // is 131 and flagState becomes 3.
                                    sum = flagValue + 82 - 0 - 1
                                    flagState = sum % 128
                                    loadingBinding.setLoading(false)
                                    // This is the same null fallback as in the -22 branch. The
                                    // substitution happens before formatting, so the dialog always
                                    // shows some code.
                                    if (message == null) {
                                        x = flagState and 0x57
                                        y = ((flagState xor 0x57) or x) shl 1
                                        z = -((flagState or 0x57) and x.inv())
                                        sum = ((y or z) shl 1) - (z xor y)
                                        flagValue = sum % 128
                                        message = "823-A999"
                                    }
                                    val title = dialogFragmentToStartFrom.getString(2131952708)
                                    val text = dialogFragmentToStartFrom.getString(2131952241, message)
                                    val positive = dialogFragmentToStartFrom.getString(2131951683)
                                    val negative = dialogFragmentToStartFrom.getString(2131952401)
                                    val neutral = dialogFragmentToStartFrom.getString(2131951664)
                                    val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(
                                        dialogTitle = title,
                                        contentText = text,
                                        positiveText = positive,
                                        negativeText = negative,
                                        neutralText = neutral,
                                        cancelable = false,
                                        cancelableOnOutsideTouch = false,
                                        ownFragmentTag = "PROCESS_ERROR_DIALOG_TAG_500"
                                    )
                                    val directions = AuthDialogDirections.ShowDialog(dialog)
                                    // Here the action id and extras are read inline and passed
                                    // straight to navigate, with default options.
                                    NavHostFragment.findNavController(dialogFragmentToStartFrom)
                                        .navigate(directions.getNotificationId(), directions.getExtras(), null, null)
                                    return
                                }
                                -11 -> {
                                    // For -11, a two-button dialog is shown whose body resource is
                                    // formatted from a one-element vararg array holding the
                                    // message.
                                    dialogFragmentToStartFrom.stopPolling()
                                    dialogFragmentToStartFrom.binding!!.setLoading(false)
                                    if (message == null) {
                                        // This is flagValue + 71. Unlike the other fallback
                                        // branches, it writes flagState.
                                        sum = (flagValue xor 0x47) + ((flagValue and 0x47) shl 1)
                                        flagState = sum % 128
                                        message = "823-A999"
                                    }
                                    val title = dialogFragmentToStartFrom.getString(2131952708)
                                    // The array has exactly one slot, matching the single format
                                    // argument the body string is given.
                                    val formatArgs = arrayOfNulls<Any>(1)
                                    x = flagState or 0x5f
                                    y = x shl 1
                                    z = -((flagState and 0x5f).inv() and x)
                                    sum = (y xor z) + ((z and y) shl 1)
                                    flagValue = sum % 128
                                    val text: String
                                    if (sum % 2 == 0) {
                                        formatArgs[1] = message
                                        text = dialogFragmentToStartFrom.getString(2131952232, *formatArgs)
                                    } else {
                                        // Index 0 is the only valid slot. The spread operator
                                        // passes it as the first format argument.
                                        formatArgs[0] = message
                                        text = dialogFragmentToStartFrom.getString(2131952232, *formatArgs)
                                    }
                                    val positive = dialogFragmentToStartFrom.getString(2131951677)
                                    val negative = dialogFragmentToStartFrom.getString(2131952401)
                                    val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(
                                        dialogTitle = title,
                                        contentText = text,
                                        positiveText = positive,
                                        negativeText = negative,
                                        cancelable = false,
                                        cancelableOnOutsideTouch = false,
                                        ownFragmentTag = "PROCESS_ERROR_DIALOG_TAG_400"
                                    )
                                    val directions = AuthDialogDirections.ShowDialog(dialog)
                                    val navController = NavHostFragment.findNavController(dialogFragmentToStartFrom)
                                    x = flagState and 0x53
                                    sum = (((flagState xor 0x53) or x) shl 1) - ((flagState or 0x53) and x.inv())
                                    flagValue = sum % 128
                                    val actionId = directions.getNotificationId()
                                    val bundle: Bundle? = directions.getExtras()
                                    x = flagValue and 0x51
                                    sum = x + ((flagValue xor 0x51) or x)
                                    flagState = sum % 128
                                    navController.navigate(actionId, bundle, null, null)
                                    if (sum % 2 != 0) {
                                        throw NullPointerException()
                                    }
                                    return
                                }
                                -10 -> {
                                    // For -10, the dialog text comes only from resources, so any
                                    // message on the event is ignored. The positive and negative
                                    // texts reuse resources also used by the 1010 dialog.
                                    dialogFragmentToStartFrom.stopPolling()
                                    dialogFragmentToStartFrom.binding!!.setLoading(false)
                                    val title = dialogFragmentToStartFrom.getString(2131952644)
                                    val text = dialogFragmentToStartFrom.getString(2131952693)
                                    val positive = dialogFragmentToStartFrom.getString(2131951683)
                                    val negative = dialogFragmentToStartFrom.getString(2131951664)
                                    val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(
                                        dialogTitle = title,
                                        contentText = text,
                                        positiveText = positive,
                                        negativeText = negative,
                                        cancelable = false,
                                        cancelableOnOutsideTouch = false,
                                        ownFragmentTag = "PROCESS_FAIL_DIALOG_TAG"
                                    )
                                    val directions = AuthDialogDirections.ShowDialog(dialog)
                                    val navController = NavHostFragment.findNavController(dialogFragmentToStartFrom)
                                    val actionId = directions.getNotificationId()
                                    val bundle: Bundle? = directions.getExtras()
                                    x = flagState and 0x23
                                    // The left term is 2*(s or 0x23) and the right term is s xor
                                    // 0x23. Their difference is s + 35, and subtracting (-t).inv()
                                    // - 1 is the same as subtracting t.
                                    sum = (((flagState xor 0x23) or x) shl 1) - (-((flagState or 0x23) and x.inv())).inv() - 1
                                    flagValue = sum % 128
                                    navController.navigate(actionId, bundle, null, null)
                                    if (sum % 2 == 0) {
                                        throw NullPointerException()
                                    }
                                    return
                                }
                                else -> return
                            }
                        }
                        // For 1010, polling stops and a fixed two-button no-network dialog is
                        // shown. As with -10, the message and payload are ignored.
                        dialogFragmentToStartFrom.stopPolling()
                        dialogFragmentToStartFrom.binding!!.setLoading(false)
                        val title = dialogFragmentToStartFrom.getString(2131952283)
                        x = flagState and 0x49
                        // The double negation leaves (flagState xor 0x49) or x unchanged, which
                        // equals flagState or 0x49.
                        y = -(-((flagState xor 0x49) or x))
                        sum = (x and y) + (y or x)
                        flagValue = sum % 128
                        val text = dialogFragmentToStartFrom.getString(2131952419)
                        val positive = dialogFragmentToStartFrom.getString(2131951683)
                        val negative = dialogFragmentToStartFrom.getString(2131951664)
                        val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(
                            dialogTitle = title,
                            contentText = text,
                            positiveText = positive,
                            negativeText = negative,
                            cancelable = false,
                            cancelableOnOutsideTouch = false,
                            ownFragmentTag = "NO_NETWORK_DIALOG_TAG"
                        )
                        val directions = AuthDialogDirections.ShowDialog(dialog)
                        // The first sum is flagValue + 22. The next line rewrites s as s.inv() +
                        // 2s, which is s - 1, giving flagValue + 21 overall.
                        sum = (flagValue and 0x16) + (flagValue or 0x16)
                        sum = sum.inv() + ((sum and 0.inv()) shl 1)
                        flagState = sum % 128
                        NavHostFragment.findNavController(dialogFragmentToStartFrom)
                            .navigate(directions.getNotificationId(), directions.getExtras(), null, null)
                        x = flagState and 0xb
                        y = (flagState xor 0xb) or x
                        sum = (x xor y) + ((y and x) shl 1)
                        flagValue = sum % 128
                        if (sum % 2 == 0) {
                            throw NullPointerException()
                        }
                        return
                    }
                    // For 40, the code navigates to a fixed destination id. It does not stop
                    // polling or touch the binding, so any loading or busy state set earlier stays
                    // as it was.
                    val directions = AuthNavActions.Navigate(2131361927)
                    val navController = NavHostFragment.findNavController(dialogFragmentToStartFrom)
                    val actionId = directions.getNotificationId()
                    x = flagState and 0x49
                    y = ((flagState xor 0x49) or x) shl 1
                    z = -((flagState or 0x49) and x.inv())
                    sum = (y and z) + (z or y)
                    flagValue = sum % 128
                    // The extras may be null. navigate accepts a null Bundle as no arguments.
                    val bundle: Bundle? = directions.getExtras()
                    if (sum % 2 == 0) {
                        throw ArithmeticException()
                    }
                    navController.navigate(actionId, bundle, null, null)
                    return
                }
                // For 31, polling stops and loading is set to true, the reverse of the error
                // branches. The status colour changes, and the action button's alpha returns to
                // 1.0, undoing the dimming from code 10.
                dialogFragmentToStartFrom.stopPolling()
                dialogFragmentToStartFrom.binding!!.setLoading(true)
                // current is re-read from the fragment before each group of view calls. Every read
                // returns the same field, so all of them hit one binding unless it is replaced
                // between calls.
                var current = dialogFragmentToStartFrom.binding!!
                sum = ((flagValue and 0x33.inv()) or (flagValue.inv() and 0x33)) - (-(-((flagValue and 0x33) shl 1))).inv() - 1
                flagState = sum % 128
                // The colour resource differs from the one code 10 uses, so the status text
                // changes colour between the busy and the details states.
                current.statusText.setTextColor(ThemeColors.getColor(dialogFragmentToStartFrom.requireContext(), 2131099764))
                current = dialogFragmentToStartFrom.binding!!
                x = (flagValue and 0x3f.inv()) or (flagValue.inv() and 0x3f)
                y = (flagValue and 0x3f) shl 1
                sum = (x and y) + (y or x)
                flagState = sum % 128
                current.actionButton.setAlpha(1.0f)
                // With no payload, only the status colour and button alpha change. Control then
                // falls to the final counter update at the end of the method.
                if (tSAuthTokenPayload != null) {
                    x = flagState xor 9
                    y = (flagState and 9) shl 1
                    sum = ((x or y) shl 1) - (y xor x)
                    flagValue = sum % 128
                    current = dialogFragmentToStartFrom.binding!!
                    x = flagValue and 0x49
                    y = (flagValue xor 0x49) or x
                    sum = (x xor y) + ((y and x) shl 1)
                    flagState = sum % 128
                    if (sum % 2 != 0) {
                        // 4 and 2 are LinearLayout's SHOW_DIVIDER_END and SHOW_DIVIDER_MIDDLE
                        // modes for the details layout.
                        current.detailsLayout.setShowDividers(4)
                    } else {
                        current.detailsLayout.setShowDividers(2)
                    }
                    // The shown date and time come from the device clock when the result is
                    // handled, not from the payload. The list is later read at indexes 0 and 1, so
                    // it needs at least two entries.
                    val dateTime: List<String>? = TimestampUtils.toDateAndTime(System.currentTimeMillis())
                    current = dialogFragmentToStartFrom.binding!!
                    x = ((flagState xor 0x1b) or (flagState and 0x1b)) shl 1
                    y = -((flagState.inv() and 0x1b) or (flagState and 0x1b.inv()))
                    sum = ((x or y) shl 1) - (y xor x)
                    flagValue = sum % 128
                    // 4 is View.INVISIBLE. The progress indicator disappears but keeps its layout
                    // space, so the details below it do not shift up.
                    current.progressIndicator.setVisibility(4)
                    current = dialogFragmentToStartFrom.binding!!
                    x = flagValue and 0x6d
                    sum = ((flagValue or 0x6d) and x.inv()) + (x shl 1)
                    flagState = sum % 128
                    current.clientNameLabel.setVisibility(0)
                    dialogFragmentToStartFrom.binding!!.instructionsLabel.setVisibility(0)
                    dialogFragmentToStartFrom.binding!!.dateLabel.setVisibility(0)
                    val labelBinding = dialogFragmentToStartFrom.binding
                    // The first line is flagValue + 52. The second line's (s and -1) + (s or -1)
                    // reduces that by one, leaving flagValue + 51.
                    sum = flagValue + 53 - 1
                    sum = (sum and 0.inv()) + (sum or -1)
                    flagState = sum % 128
                    if (sum % 2 != 0) {
                        throw NullPointerException()
                    }
                    current = labelBinding!!
                    sum = ((flagValue or 0x45) shl 1) - (flagValue xor 0x45)
                    flagState = sum % 128
                    if (sum % 2 != 0) {
                        current.timeLabel.setVisibility(1)
                    } else {
                        current.timeLabel.setVisibility(0)
                    }
                    // The labels and value fields are made visible one by one before any text is
                    // set. A payload field that is null leaves its field visible.
                    dialogFragmentToStartFrom.binding!!.txnIdLabel.setVisibility(0)
                    current = dialogFragmentToStartFrom.binding!!
                    sum = flagValue + 81 - 1 - 1
                    flagState = sum % 128
                    current.detailsDivider.setVisibility(0)
                    current = dialogFragmentToStartFrom.binding!!
                    x = flagState and 0x67
                    y = (flagState xor 0x67) or x
                    sum = (x and y) + (y or x)
                    flagValue = sum % 128
                    current.dateText.setVisibility(0)
                    dialogFragmentToStartFrom.binding!!.txnIdText.setVisibility(0)
                    current = dialogFragmentToStartFrom.binding!!
                    sum = (flagValue xor 0x6c) + ((flagValue and 0x6c) shl 1)
                    sum = sum.inv() + ((sum and 0.inv()) shl 1)
                    flagState = sum % 128
                    current.timeText.setVisibility(0)
                    // The payload fields are passed to setText unchanged. Only the client name,
                    // instructions and transaction id come from the payload; the date and time
                    // come from the clock.
                    dialogFragmentToStartFrom.binding!!.clientNameText.setText(tSAuthTokenPayload.client_name)
                    current = dialogFragmentToStartFrom.binding!!
                    x = flagState or 0x39
                    sum = (x shl 1) - ((flagState and 0x39).inv() and x)
                    flagValue = sum % 128
                    current.instructionsText.setText(tSAuthTokenPayload.txn_instructions)
                    val txnBinding = dialogFragmentToStartFrom.binding
                    if (sum % 2 == 0) {
                        throw NullPointerException()
                    }
                    txnBinding!!.txnIdText.setText(tSAuthTokenPayload.txn_id)
                    x = flagValue and 0x29
                    y = -(-((flagValue xor 0x29) or x))
                    sum = ((x or y) shl 1) - (y xor x)
                    flagState = sum % 128
                    // When no date and time list is available, the date and time fields are
                    // already visible but keep whatever text they held.
                    if (dateTime != null) {
                        sum = ((flagState or 0x7d) shl 1) - (flagState xor 0x7d)
                        flagValue = sum % 128
                        val dateText: TextView = dialogFragmentToStartFrom.binding!!.dateText
                        val date: CharSequence = dateTime[0]
                        x = flagState and 3
                        y = -(-(flagState or 3))
                        sum = (x xor y) + ((y and x) shl 1)
                        flagValue = sum % 128
                        dateText.setText(date)
                        val timeText: TextView = dialogFragmentToStartFrom.binding!!.timeText
                        val time: CharSequence = dateTime[1]
                        x = flagValue and 0xf
                        sum = x + ((flagValue xor 0xf) or x)
                        flagState = sum % 128
                        timeText.setText(time)
                    }
                    // Only a payload with a client FQDN shows the FQDN text, label, header, icon,
                    // note and dividers. This branch also sets the action button to View.GONE (8),
                    // so it vanishes and frees its space. Without an FQDN, the button stays
                    // visible at full alpha.
                    if (tSAuthTokenPayload.client_fqdn != null) {
                        current = dialogFragmentToStartFrom.binding!!
                        sum = (flagState xor 0x15) + ((flagState and 0x15) shl 1)
                        flagValue = sum % 128
                        current.clientFqdnText.setText(tSAuthTokenPayload.client_fqdn)
                        dialogFragmentToStartFrom.binding!!.clientFqdnText.setVisibility(0)
                        current = dialogFragmentToStartFrom.binding!!
                        x = flagValue and 0x4f
                        y = -(-(flagValue or 0x4f))
                        sum = (x and y) + (y or x)
                        flagState = sum % 128
                        current.actionButton.setVisibility(8)
                        dialogFragmentToStartFrom.binding!!.clientFqdnText.setVisibility(0)
                        current = dialogFragmentToStartFrom.binding!!
                        x = flagValue and 0x11
                        y = -(-((flagValue xor 0x11) or x))
                        sum = (x and y) + (y or x)
                        flagState = sum % 128
                        current.clientFqdnLabel.setVisibility(0)
                        current = dialogFragmentToStartFrom.binding!!
                        sum = (flagValue xor 0x31) + ((flagValue and 0x31) shl 1)
                        flagState = sum % 128
                        if (sum % 2 != 0) {
                            current.fqdnIcon.setVisibility(1)
                        } else {
                            current.fqdnIcon.setVisibility(0)
                        }
                        dialogFragmentToStartFrom.binding!!.fqdnDivider.setVisibility(0)
                        dialogFragmentToStartFrom.binding!!.fqdnHeader.setVisibility(0)
                        current = dialogFragmentToStartFrom.binding!!
                        sum = (flagValue and 0x30) + (flagValue or 0x30) - 1
                        flagState = sum % 128
                        if (sum % 2 != 0) {
                            current.fqdnNote.setVisibility(1)
                        } else {
                            current.fqdnNote.setVisibility(0)
                        }
                        dialogFragmentToStartFrom.binding!!.fqdnDivider.setVisibility(0)
                        // x is 2*(flagState or 0x2f) and y is -(flagState xor 0x2f). Their sum is
                        // flagState + 47, since 2(a or b) - (a xor b) equals a + b.
                        x = (flagState or 0x2f) shl 1
                        y = -((flagState.inv() and 0x2f) or (flagState and 0x2f.inv()))
                        sum = (x and y) + (y or x)
                        flagValue = sum % 128
                        if (sum % 2 == 0) {
                            throw NullPointerException()
                        }
                        return
                    }
                }
            } else {
                // For -1000, polling stops and loading clears before onProcessCancelled runs. The
                // cancel callback therefore never sees an active poll or spinner.
                dialogFragmentToStartFrom.stopPolling()
                dialogFragmentToStartFrom.binding!!.setLoading(false)
                dialogFragmentToStartFrom.onProcessCancelled()
            }
            // This update is reached only by -1000 and by the code 31 paths that do not return.
            // These are a null payload and a payload without an FQDN. The two lines compute
            // flagState + 60 and then subtract one. With flagState 10, the sum is 69 and flagValue
            // becomes 69.
            sum = (flagState and 0x3c) + (flagState or 0x3c)
            sum = sum.inv() + ((sum and 0.inv()) shl 1)
            flagValue = sum % 128
        }
    }
}
