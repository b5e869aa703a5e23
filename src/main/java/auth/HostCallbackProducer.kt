package auth

internal class HostCallbackProducer(private val host: HostFragment) : BaseLambda(0), Producer {

    override fun invoke(): Any {
        return HostCallback(host)
    }

    companion object {
        @JvmStatic
        fun startPostponedTransition(host: HostFragment): Boolean {
            host.startPostponedEnterTransition()
            return true
        }
    }
}
