/*
 * Declares a Handler for Payload values; its body adds no members.
 */
package o;

final class RemoteService implements Handler<Payload> {
}
