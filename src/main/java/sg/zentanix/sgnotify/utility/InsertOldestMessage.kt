/*
 * Saves an inbox response through the mediator and, only when that response has no messages,
 * updates the end-of-pagination flag or re-inserts the oldest stored message depending on the load
 * type. It runs as a suspend lambda, and the caller reads the result from the shared BooleanRef
 * after invoking it.
 */
package sg.zentanix.sgnotify.utility

import androidx.paging.LoadType
import kotlin.jvm.internal.Ref
import sg.zentanix.sgnotify.model.InboxMessageResponseObject

internal class InsertOldestMessage(private val mediator: InboxRemoteMediator,
                                   private val response: InboxMessageResponseObject,
                                   private val loadType: LoadType,
                                   private val loadKey: String?,
                                   private val endOfPaginationReached: Ref.BooleanRef) : suspend () -> Unit {
        override suspend operator fun invoke() {
            // Saving happens before the emptiness check, so it runs for every response.
            mediator.saveResponse(response)
            if (response.messageResponses.isNullOrEmpty()) {
                when (loadType) {
                    // Inside this branch the list is already null or empty, so APPEND always sets
                    // the flag to true.
                    LoadType.APPEND -> endOfPaginationReached.element = response.messageResponses.isNullOrEmpty()

                    LoadType.REFRESH -> {
                        if (loadKey == null) {
                            endOfPaginationReached.element = true
                        } else {
                            // Put the oldest stored message back so the list is not left empty
                            var msg = mediator.dao.getOldestMsg()
                            if (msg != null) {
                                val messageId = msg.messageId
                                if (messageId != null) {
                                    // The oldest row only supplies an id, and the full entity is
                                    // fetched by that id before inserting. A null at any step
                                    // skips the insert.
                                    var msgEntity = mediator.dao.getMessageById(messageId)
                                    if (msgEntity != null)
                                        mediator.dao.insert(msgEntity)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
