package common

/**
 * eservice: a host activity whose own listeners a screen turns on while it is shown and off once
 * its flow has ended (the e-service shortcut screen does).
 */
interface ListenerRegistry {
    fun registerListeners()
    fun unregisterListeners()
}
