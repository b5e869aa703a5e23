/*
 * Final class implementing ValueHandler for HandledItem, declaring no members.
 */
package o;

final class AnimationRunner implements ValueHandler<HandledItem> {
}
