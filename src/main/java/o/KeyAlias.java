/*
 * Marker interface that extends java.security.Key and declares nothing of its own.
 */
package o;

import java.security.Key;

public interface KeyAlias extends Key {
}
