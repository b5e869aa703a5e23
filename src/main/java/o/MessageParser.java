/*
 * Marker interface, generic in the message type, that declares no methods.
 */
package o;

public interface MessageParser<MessageType> {
}
