/*
 * Lets an implementer hand back a character sequence on request.
 */
package o;

public interface CharSequenceProvider {
    CharSequence getCharSequence();
}
