package common

/** eservice: the analytics actions of an e-service's shortcut flow, each naming the e-service. */
object EServiceAnalyticsActions {
    /** The user passed the local authentication and the e-service's login starts. */
    @JvmStatic
    fun login(eServiceId: String): String = "login_$eServiceId"

    /** The e-service's page opened in the browser. */
    @JvmStatic
    fun launchSuccess(eServiceId: String): String = "launch_success_$eServiceId"

    /** The user left the flow before the page opened. */
    @JvmStatic
    fun userCancelled(eServiceId: String): String = "user_cancelled_$eServiceId"
}
