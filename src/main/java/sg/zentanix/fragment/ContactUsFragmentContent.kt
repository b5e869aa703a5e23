/*
 * Builds the contact-us screen in Compose. It assembles the help-desk tabs and uses a reflective
 * flag lookup plus the view model to decide whether a MyInfo tab is added. It then sets up the
 * pager, popup dialog, send-logs handling and large-screen layout. State is shared with the
 * fragment: dialog visibility and dialog state are written onto it, and its progress flag and view
 * model are updated during composition. A send-logs result is consumed once and then cleared from
 * the view model, and the pager's scroll-idle state is passed to a callback built from the pager
 * and fragment.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.ActivityNotFoundException
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import java.lang.reflect.Method
import o.ReflectionCache
import o.a
import o.aPm
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TabItem
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

class ContactUsFragmentContent(
    private val contactUsFragment: ContactUsFragment
) {

    /**
     * Runs on every composition, so every step below, including the reflective lookup and the
     * send-logs check, repeats whenever this recomposes.
     */
    @Composable
    operator fun invoke() {
        val state: aPm = a()

        // Starts with two tabs, Singpass then Corppass; each tabIndex is its enum ordinal,
        // independent of its position in this list.
        val tabItemList: MutableList<TabItem> = mutableListOf(
            TabItem(
                tabIndex = ContactUsIssueTopic.HELPDESK_SINGPASS.ordinal,
                title = contactUsFragment.configContext.getString(R.string.SINGPASS_TAB),
                onClick = TabItemList1(contactUsFragment),
            ),
            TabItem(
                tabIndex = ContactUsIssueTopic.HELPDESK_CORPPASS.ordinal,
                title = contactUsFragment.configContext.getString(R.string.CORPPASS_TAB),
                onClick = TabItemList2(contactUsFragment),
            ),
        )

        // resolve the flag reflectively through the cached class and method lookup
        val c = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
        val i1 = TextUtils.getTrimmedLength("") + 5
        val complexToFloat = TypedValue.complexToFloat(0)
        // The class is resolved from three computed arguments, and its static INSTANCE field is
        // read with a null receiver, which reflection permits only for static fields.
        val instance = (ReflectionCache.resolveClass(
            c,
            i1,
            530 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        ) as Class<*>).getField("INSTANCE").get(null)
        val singpassWeb: Boolean
        try {
            // The Method is cached under a fixed key, so the class and method are resolved only on
            // a cache miss.
            var method = ReflectionCache.methodCache.get(-291928669)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val c1 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val i2 = 5 - TextUtils.indexOf("", "", 0, 0)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                method = (ReflectionCache.resolveClass(
                    c1,
                    i2,
                    531 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                ) as Class<*>).getMethod("beG")
                ReflectionCache.methodCache.put(-291928669, method)
            }
            // Calls the no-argument method beG on the instance; the result is cast to Boolean, so
            // a non-Boolean result throws inside the try.
            singpassWeb = (method as Method).invoke(instance) as Boolean
        } catch (e: Throwable) {
            // Reflection wraps errors thrown by the invoked method, so the underlying cause is
            // rethrown when there is one; otherwise the caught throwable itself propagates.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // The MyInfo tab is added when the flag is false or the view model requires MyInfo, giving
        // Singpass, MyInfo, Corppass; otherwise only the two tabs remain.
        if (!singpassWeb || contactUsFragment.viewModel.isMyInfoRequired()) {
            tabItemList.add(
                1, // For My Info tab, we want them to be in the second of the list.
                TabItem(
                    tabIndex = ContactUsIssueTopic.HELPDESK_MYINFO.ordinal,
                    title = contactUsFragment.configContext.getString(R.string.MY_INFO_TAB),
                    onClick = MyInfoItem(contactUsFragment),
                ),
            )
        }

        // The initial page is the ordinal of the issue topic from the arguments, used directly as
        // a page position.
        val pagerState: PagerState = rememberPagerState(
            pageCount = TabPagerState(tabItemList),
            initialPage = contactUsFragment.args.issueTopic.ordinal,
        )

        // rememberSaveable returns the same state across recompositions and restores it after
        // recreation; it starts hidden.
        contactUsFragment.showDialog = rememberSaveable {
            mutableStateOf(false)
        }

        // show dialog
        contactUsFragment.showDialog?.let { show: MutableState<Boolean> ->
            contactUsFragment.dialogState = rememberDialogState(show)
            // Title, texts and button labels come from the remembered dialog state; the trailing
            // click callback is empty.
            contactUsFragment.dialogState?.let {
                TitleTextPopUpDialog(
                    title = it.value.dialogTitle,
                    showDialog = show,
                    positiveText = it.value.positiveText,
                    negativeText = it.value.negativeText,
                    contentText = it.value.contentText,
                    debouncer = contactUsFragment.debouncer,
                ) { }
            }
        }

        //region: send Logs
        val sendLogState = contactUsFragment.viewModel.sendLogsState()
        when {
            // Clearing the state after handing the intent on keeps the next composition from
            // handing over the same intent again.
            sendLogState.value?.first != null -> { // An intent is ready, launch it
                contactUsFragment.showProgressDialog.value = false
                contactUsFragment.getSendLogs.G(sendLogState.value?.first)
                contactUsFragment.viewModel.clearSendLogsState()
            }
            else -> {
                // The progress dialog is hidden on every other path too, including when no
                // send-logs result exists at all.
                contactUsFragment.showProgressDialog.value = false
                // Only a stored error produces a dialog: ActivityNotFoundException gets the
                // not-found message and anything else gets the generic one, both under the same
                // tag.
                sendLogState.value?.second?.let { throwable ->
                    when (throwable) {
                        is ActivityNotFoundException -> { // No activity was found to handle the intent
                            contactUsFragment.showCustomDialog(
                                title = contactUsFragment.configContext.getString(R.string.SEND_LOGS_ERROR_TITLE),
                                message = contactUsFragment.configContext.getString(R.string.SEND_LOGS_NOT_FOUND_MESSAGE),
                                positiveButtonText = contactUsFragment.configContext.getString(R.string.DIALOG_OK),
                                tag = "SEND_LOGS_ERROR_DIALOG_FRAG_TAG",
                            )
                        }
                        else -> { // We were unable to start the activity for some generic reason
                            contactUsFragment.showCustomDialog(
                                title = contactUsFragment.configContext.getString(R.string.SEND_LOGS_ERROR_TITLE),
                                message = contactUsFragment.configContext.getString(R.string.SEND_LOGS_GENERIC_MESSAGE),
                                positiveButtonText = contactUsFragment.configContext.getString(R.string.DIALOG_OK),
                                tag = "SEND_LOGS_ERROR_DIALOG_FRAG_TAG",
                            )
                        }
                    }
                    // Clearing after showing the dialog stops it from being shown again on the
                    // next composition.
                    contactUsFragment.viewModel.clearSendLogsState()
                }
            }
        }
        //endregion: send Logs

        // larger screen support
        LargeScreenSupport(
            content = ContactUsTabsContent(
                contactUsFragment = contactUsFragment,
                state = state,
                pagerState = pagerState,
                tabItemList = tabItemList,
            ),
        )

        // The pager counts as idle while no scroll is in progress; the listener receives the pager
        // state and the fragment.
        ComposableStateCallback(
            isIdle = !pagerState.isScrollInProgress,
            true,
            onIdleListener = ScrollStateCallback(pagerState, contactUsFragment)
        )
    }
}
