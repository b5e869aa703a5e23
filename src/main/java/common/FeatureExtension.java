/*
 * Marker subtype of Feature that adds no members of its own.
 */
package common;

public interface FeatureExtension extends Feature {}
