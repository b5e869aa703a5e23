package auth

internal class EmptyListProducer : BaseLambda(0), Producer {

    override fun invoke(): Any {
        val list: List<Any?> = ArrayList<Any?>()
        return list
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyListProducer()
    }
}
