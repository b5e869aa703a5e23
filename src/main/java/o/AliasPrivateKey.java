/*
 * Marker type that combines KeyContract, PrivateKey and KeyAlias and declares nothing of its own.
 */
package o;

import java.security.PrivateKey;

public interface AliasPrivateKey extends KeyContract, PrivateKey, KeyAlias {
}
