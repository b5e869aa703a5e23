package o

import sg.zentanix.model.PushMessage

/**
 * Takes a push message that the app received and hands its data to the feature that handles it
 * (the inbox module: its messages and its silent pushes). Imported as PushDataHandler,
 * ExtraDataHandler (o, core) and DataHandler (shared): one interface.
 */
interface PushDataHandler {
    fun handle(pushMessage: PushMessage)
}
