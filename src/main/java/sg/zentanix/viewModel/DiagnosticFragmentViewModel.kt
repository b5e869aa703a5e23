package sg.zentanix.viewModel

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.NdiApplication
import common.ErrorReporter
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import o.AppResources.NavIds
import o.DispatcherProvider
import o.KeyAliasSource
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.sp.R

/**
 * The diagnostics screen's model (DiagnosticFragment, unlocked from about-us): a log of cards, each
 * a [UiStateType] and its text, that the user taps through. It checks the authentication key and
 * certificate of the personal or corporate profile in the Android key store, and the activation
 * state; on an error it offers to clean the keys up; at the end the details are sent.
 */
class DiagnosticFragmentViewModel @Inject constructor(
    private val app: NdiApplication,
    private val editor: SharedPreferences.Editor,
    internal val dispatchers: DispatcherProvider,
) : AndroidViewModel(app) {

    /** The kind of a card: how it is coloured and what a tap on it starts. */
    enum class UiStateType {
        NORMAL, ERROR, SUCCESS, PROGRESS, PROGRESS_CDI, INITIAL, INITIAL_CDI, INITIAL_NO_CLEAN_UP,
        INITIAL_CDI_NO_CLEAN_UP, CHECK_PROVISON_STATE, CHECK_CDI_PROVISON_STATE, CLEAN_UP, END, SEND, DISABLE,
    }

    /** The cards shown, oldest first; the screen observes the list itself. */
    val logEntries: SnapshotStateList<Pair<UiStateType, String>> = mutableStateListOf(
        UiStateType.NORMAL to "Tap a card to run a check.",
        UiStateType.INITIAL to "Check the key and certificate",
        UiStateType.INITIAL_CDI to "Check the corporate profile's key and certificate",
        UiStateType.CHECK_PROVISON_STATE to "Check the activation",
        UiStateType.CHECK_CDI_PROVISON_STATE to "Check the corporate profile's activation",
        UiStateType.DISABLE to "Turn diagnostics off",
    )

    /** Set once an error has led to the clean-up offer, until the clean-up runs. */
    var isCleanUpPending = false

    val keyAliasSource: KeyAliasSource.AliasHolder = KeyAliasSource.AliasHolder.Auth
    val cdiKeyAliasSource: KeyAliasSource.AliasHolder = KeyAliasSource.AliasHolder.CdiAuth

    fun uiStateItems(): SnapshotStateList<Pair<UiStateType, String>> = logEntries

    fun menuItems(): List<MenuItem> =
        listOf(MenuItem.NORMAL("Finish", "Finish", R.drawable.ic_diagnostics_finish, NavIds.menuFinish))

    /**
     * Reads the profile's authentication key and certificate from the key store and logs what it
     * finds; a missing or expired one is an error, which offers the clean-up. [showDialog] false
     * (a run after a clean-up) ends the run instead of offering the clean-up again.
     */
    fun initialize(cdi: Boolean, showDialog: Boolean = true) {
        logEntries.add((if (cdi) UiStateType.PROGRESS_CDI else UiStateType.PROGRESS) to "Reading the key and certificate...")
        val handler: CoroutineExceptionHandler = if (showDialog) CertFetchErrorHandler(CoroutineExceptionHandler, this)
        else CoroutineExceptionHandler { _, e ->
            logEntries.add(UiStateType.ERROR to "Error occurred during certificate/key fetch!\n${e.message}")
            logEntries.add(UiStateType.END to "Finish")
        }
        viewModelScope.launch(dispatchers.io() + handler) {
            val alias = (if (cdi) cdiKeyAliasSource else keyAliasSource).alias
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            val certificate = keyStore.getCertificate(alias) as? X509Certificate
                ?: throw IllegalStateException("no certificate under $alias")
            check(keyStore.isKeyEntry(alias)) { "no key under $alias" }
            certificate.checkValidity()
            logEntries.add(UiStateType.SUCCESS to "Key and certificate found\n${certificate.subjectX500Principal.name}\nvalid until ${certificate.notAfter}")
            logEntries.add(UiStateType.END to "Finish")
        }
    }

    /** Checks the activation and the keys; an error is reported and leads to the clean-up offer. */
    fun checkProvisionState(cdi: Boolean = false) {
        logEntries.add((if (cdi) UiStateType.PROGRESS_CDI else UiStateType.PROGRESS) to "Checking the activation...")
        viewModelScope.launch(dispatchers.io() + ErrorRecoveryHandler(CoroutineExceptionHandler, this, cdi)) {
            checkKeyState(cdi)
        }
    }

    /** Logs the activation state and whether the key and certificate exist. */
    fun checkKeyState(cdiMode: Boolean) = KeyStoreCheck(this, cdiMode).invoke()

    /** Removes the profiles' keys and certificates from the key store, so they can be set up again. */
    fun cleanUp() {
        logEntries.add(UiStateType.PROGRESS to "Cleaning up...")
        viewModelScope.launch(dispatchers.io() + CleanUpErrorHandler(CoroutineExceptionHandler, this)) {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            listOf(keyAliasSource, cdiKeyAliasSource).map { it.alias }.filter(keyStore::containsAlias).forEach(keyStore::deleteEntry)
            isCleanUpPending = false
            logEntries.add(UiStateType.SUCCESS to "Clean up done")
            logEntries.add(UiStateType.INITIAL_NO_CLEAN_UP to "Check the key and certificate again")
            logEntries.add(UiStateType.INITIAL_CDI_NO_CLEAN_UP to "Check the corporate profile's key and certificate again")
        }
    }

    /** Turns diagnostics off: about-us must unlock them again. */
    fun disable() {
        editor.putBoolean("DIAGNOSTICS_FLAG", false).apply()
    }

    /** Ends the run: the last card offers to send the details. */
    fun finish() {
        if (logEntries.lastOrNull()?.first != UiStateType.SEND) logEntries.add(UiStateType.SEND to "Send the details")
    }

    /** Reports an error met by a check to the crash reporter. */
    fun reportError(error: Throwable) = ErrorReporter.errorSpaKeyStore("DIAGNOSTICS", error, "DiagnosticFragmentViewModel")
}
