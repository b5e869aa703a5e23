/*
 * Declares one suspending request that sends a payload with a token and returns remaining quota
 * items in a base response wrapper.
 */
package o

import sg.zentanix.core.model.RemainingQuotaItemsObject
import sg.zentanix.service.NdiRequestAssertionInterceptor

public interface ExecutorUtils {
    @ApiRequest
    public suspend fun requestRemainingQuota(
        @Payload request: NdiRequestAssertionInterceptor.cancel,
        @ApiParam token: String,
    ): NdiBaseResponse<RemainingQuotaItemsObject>
}
