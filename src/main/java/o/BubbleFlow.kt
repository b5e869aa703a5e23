/*
 * Builds the public snapshot flow. The source factory is wrapped as a one-argument suspend
 * callback and passed, with the optional start key, config and mediator, to a builder whose
 * cancel_3 is kept.
 */
package o

import kotlinx.coroutines.flow.Flow

class BubbleFlow<Key, Value> private constructor(
    data: FlowConfig,
    key: Key?,
    by: KeyedMediator<Key, Value>,
    pagingSourceFactory: Producer<out KeyedSource<Key, Value>>
) {
    @JvmField
    val flow: Flow<ValueSnapshot<Value>> = `NotificationCompat$BubbleMetadata$Builder`(
        if (pagingSourceFactory is SuspendingProducer<*, *>) {
            BubbleFlowCancelAll(pagingSourceFactory)
        } else {
            BubbleFlowAdapter(pagingSourceFactory, null)
        },
        key,
        data,
        by
    ).cancel_3

    /**
     * A null start key is used.
     */
    constructor(data: FlowConfig, by: KeyedMediator<Key, Value>, pagingSourceFactory: Producer<out KeyedSource<Key, Value>>) :
            this(data, null, by, pagingSourceFactory)
}
