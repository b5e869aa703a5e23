/*
 * Extends SubtitleSource without adding any methods of its own.
 */
package o;

public interface SubtitleSourceExtension extends SubtitleSource {
}
