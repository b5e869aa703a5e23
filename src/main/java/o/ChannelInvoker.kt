package o

/** Invoker that returns a new [VarintWriter]. */
private object ChannelInvoker : ArityFunction(0), Invoker<VarintWriter> {
    /**
     * Each call returns a new writer, so callers never share one.
     */
    override operator fun invoke(): VarintWriter = VarintWriter()
}
