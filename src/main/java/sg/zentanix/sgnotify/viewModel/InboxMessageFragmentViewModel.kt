/*
 * Turns one inbox message into a display object for the screen and reports load progress through
 * _status. Each _status value pairs a status code from the companion with a payload: the display,
 * an exception, or null. The init block injects the repository, application and maintenance flow,
 * and the lazy securePref and then uidHash are built from the injected app on first use.
 * loadMessage checks the kill switch, fetches through dataRepo and passes a successful message to
 * createMessageDisplay, which may also replace buttonActionsList.
 */
package sg.zentanix.sgnotify.viewModel

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.NdiApplication as BaseApplication
import androidx.lifecycle.MutableLiveData as getAutoCancel
import androidx.lifecycle.SavedStateHandle as getBadgeIconType
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import o.NetworkResult
import sg.zentanix.sgnotify.adapter.MoshiAdapters
import sg.zentanix.sgnotify.utility.InboxException

import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.model.InboxCtaActionButton
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageCallToAction
import sg.zentanix.sgnotify.utility.InboxDataRepo
import sg.zentanix.sgnotify.utility.InboxUtil

class InboxMessageFragmentViewModel(application: Application, private val handle: getBadgeIconType) :
    AndroidViewModel(application) {

    /**
     * These codes are the first element of every _status pair; the negative ones carry no message
     * to show.
     */
    companion object {
        const val STATUS_ERROR = -1
        const val STATUS_NO_ACTION = 0
        const val STATUS_LOAD_SUCCESS = 1
        const val STATUS_SHORT_LOADING = 2
        const val STATUS_LONG_LOADING = 3
        const val STATUS_IN_MAINTENANCE = -2
    }

    /**
     * Reading this before any message with a non-empty callToAction has been displayed throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonActionsList: List<InboxCtaActionButton>

    @Inject
    lateinit var dataRepo: InboxDataRepo

    @Inject
    lateinit var app: BaseApplication

    @Inject
    lateinit var appMaintenanceSubject: MutableStateFlow<MaintenanceAppUpdateSubject>

    /**
     * This is set only on a 503 error with a body, as that body re-serialized to JSON; other
     * failures leave any earlier text in place.
     */
    var maintenanceMessage: String? = null

    /**
     * This must run before securePref or uidHash are first read, because both depend on the
     * injected app.
     */
    init {
        //initialize the providers
        SgNotifyComponent.getComponent(application).inject(this)
    }

    /**
     * Values are posted from IO threads, so if several pairs arrive before main-thread delivery,
     * observers may see only the latest one.
     */
    @JvmField
    val _status = getAutoCancel<Pair<Int, Any?>>()

    private val securePref by lazy { InboxUtil.secureStore(app) }

    /**
     * The hash is computed once per ViewModel, from the secure store built on first use above.
     */
    private val uidHash: String by lazy { InboxUtil.hashUid(securePref) }

    /**
     * A missing maintenance object or flag counts as false, so the inbox stays available.
     */
    fun isKillSwitchEnabled(): Boolean {
        return requireNotNull(appMaintenanceSubject).value?.updateMaintenanceObject?.killSwitchInbox
            ?: false
    }

    fun createMessageDisplay(message: InboxMessage): InboxMessageDisplay {
        val baseImage = InboxUtil.getImageUri(
            message.senderLogoSmall, app, "inbox_empty_logo", true
        )
        // The second element of the pair tells whether the logo came from local resources; only
        // the first element goes into the display.
        val isBaseImageReturnFromLocal = baseImage.second
        // A missing or blank hero image gives null rather than a placeholder.
        val heroImage = if (message.hero_image.isNullOrBlank()) null
        else InboxUtil.getImageUri(
            message.hero_image, app, "inbox_hero_img_placeholder", false
        )
        // The payload falls back from payload_html to payload_html_web and then to payload, which
        // may itself be null.
        val htmlPayload =
            if (!message.payload_html.isNullOrBlank()) message.payload_html
            else if (!message.payload_html_web.isNullOrBlank()) message.payload_html_web
            else message.payload
        // Checked in the body's order, so the type is that of the payload shown: payload_html
        // gives 2, payload_html_web 1, plain payload 0.
        val footNotes = if (!message.payload_html.isNullOrBlank()) 2
            else if (!message.payload_html_web.isNullOrBlank()) 1
            else 0
        // A missing title or sender name becomes an empty string.
        val title = message.title ?: ""
        val date = InboxUtil.formatDate(message.createdDate, app)
        val senderName = message.senderName ?: ""
        var actionDrawable: Drawable? = null
        // The arrow drawable is attached only when the logo did not come from local resources;
        // otherwise it stays null.
        if (!isBaseImageReturnFromLocal) {
            actionDrawable = AppCompatResources.getDrawable(
                app, R.drawable.ic_arrow_icon
            )
        }

        // the stored button list is only replaced when the message has actions
        val buttonActions = message.callToAction?.let { cta ->
            if (cta.isNotEmpty()) cta
                .filter { call ->
                    InboxMessageCallToAction.SUPPORTED_TYPES.contains(call.type)
                }.map { call ->
                    InboxCtaActionButton(
                        name = call.name,
                        type = call.type,
                        url = call.url,
                        prompt = call.prompt,
                        sender = message.senderName,
                    )
                }.toList()
                .also { buttonActionsList = it }
            else null
        }

        return InboxMessageDisplay(
            message, htmlPayload, title, senderName, date, baseImage.first,
            actionDrawable, heroImage, buttonActions, footNotes
        )
    }

    /**
     * Loads message [key] for the screen: maintenance (-2) while the inbox is switched off, else
     * loading (3), then the message from the server (its read mark sent for [source], the screen's
     * trigger) as its display (1), or the failure (-1; a 503 keeps the server's maintenance text).
     */
    fun loadMessage(key: String?, source: String?) {
        // Any uncaught exception in the coroutine, including from the kill-switch check or the DAO
        // lookup, becomes an error status that carries that throwable.
        val handler = CoroutineExceptionHandler { _, e -> _status.postValue(Pair(STATUS_ERROR, e)) }
        viewModelScope.launch(Dispatchers.IO + handler) {
            if (isKillSwitchEnabled()) {
                _status.postValue(Pair(STATUS_IN_MAINTENANCE, null))
                return@launch
            }
            _status.postValue(Pair(STATUS_LONG_LOADING, null))
            // A null key skips the local lookup, so fetchMessage receives null for the cached copy
            // as well.
            val cached = key?.let { dataRepo.inboxDao.getMessageById(it) }
            when (val result = dataRepo.fetchMessage(key, cached, uidHash, source)) {
                is NetworkResult.Outcome.Success ->
                    _status.postValue(Pair(STATUS_LOAD_SUCCESS, createMessageDisplay(result.data.first)))
                is NetworkResult.Outcome.Error -> {
                    if (result.code == 503) {
                        maintenanceMessage = result.body?.let { MoshiAdapters.inboxErrorResponse.toJson(it) }
                    }
                    // An InboxException is passed on as it is; any other failure is wrapped with
                    // the result code, e.g. 404 gives InboxException(404).
                    _status.postValue(Pair(STATUS_ERROR, result.throwable as? InboxException ?: InboxException(result.code)))
                }
                else -> _status.postValue(Pair(STATUS_ERROR, InboxException(2)))
            }
        }
    }

    /** Deletes message [messageId] (here and on the server); it runs on past the screen. */
    fun deleteMessage(messageId: String?) {
        // Failures here are swallowed: no status is posted, and the caller gets no signal.
        val handler = CoroutineExceptionHandler { _, _ -> }
        ProcessLifecycleOwner.get().lifecycleScope.launch(handler + Dispatchers.IO) {
            // A null id launches the coroutine but does nothing.
            if (messageId != null) {
                dataRepo.deleteMessages(uidHash, listOf(messageId))
            }
        }
    }
}
