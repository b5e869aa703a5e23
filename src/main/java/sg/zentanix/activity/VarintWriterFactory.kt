/*
 * Returns a new VarintWriter on every invoke; the shared INSTANCE keeps no state of its own.
 */
package sg.zentanix.activity

import o.LambdaBase
import o.NoArgFunction
import o.VarintWriter

internal class VarintWriterFactory internal constructor() : LambdaBase(0), NoArgFunction<VarintWriter> {

    override fun invoke(): VarintWriter {
        return VarintWriter()
    }

    companion object {
        @JvmField
        val INSTANCE = VarintWriterFactory()
    }
}
