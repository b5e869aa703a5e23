package sg.zentanix.sgid.viewModel

import android.app.Application

import o.AppIdentifier

import sg.zentanix.exception.NoNetworkException
import sg.zentanix.sgid.exception.SgidException
import sg.zentanix.sgid.model.SgidMyInfoSessionKeys
import sg.zentanix.sgid.utility.sgid.SgidRegistrationUtil

class SgidRequestFragmentViewModel(application: Application) :
    BaseViewModel(application) {

    private val sgidRegistrationUtil = SgidRegistrationUtil(application)

    @Throws(Exception::class)
    suspend fun getSgidData() {
        // A false check stops here, before any key request, with NoNetworkException.
        if(!AppIdentifier.isInstalled(mApplication)){
            throw NoNetworkException()
        }

        // The error callback discards its Throwable, so this method reacts only to a null result.
        val sessionKey: SgidMyInfoSessionKeys? = sgidRegistrationUtil.requestSessionKeys({ _: Throwable -> })
        if(sessionKey == null)
            throw SgidException("SGID_LOGIN_FAILED","Invalid session key from sgid")
        else{
            // Keys are stored only when non-null.
            storeSessionKeys(sessionKey)
        }
    }
}
