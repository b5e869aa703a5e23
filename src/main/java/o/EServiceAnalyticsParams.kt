package o

/** authverify: the parameter of an e-service's login events: the e-service, its name and an error code where there is one. */
object EServiceAnalyticsParams {
    @JvmStatic
    fun buildParams(eServiceId: String): String = eServiceId

    @JvmStatic
    fun create(eServiceId: String, eServiceName: String, errorCode: String? = null): String =
        listOfNotNull(eServiceId, eServiceName, errorCode).joinToString("|")
}
