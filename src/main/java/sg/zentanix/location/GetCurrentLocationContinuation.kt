/*
 * Keeps the paused state of getCurrentLocation; on resume it saves the result, flags the label and
 * calls getCurrentLocation again with itself.
 */
package sg.zentanix.location

import o.Funnels
import o.approximateElementCount

/**
 * Continuation of [LocationWithoutLibFeatureImpl.getCurrentLocation]; re-enters it when resumed.
 */
internal class GetCurrentLocationContinuation(
  private val impl: LocationWithoutLibFeatureImpl,
  completion: approximateElementCount<in GetCurrentLocationContinuation>?,
) : Funnels(completion) {
  var `L$0`: Any? = null
  public var result: Any? = null
  public var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Setting the sign bit flags the label but keeps its low bits unchanged.
    this.label = label or Int.MIN_VALUE
    return impl.getCurrentLocation(this)
  }
}
