/*
 * Builds an EnvelopePrimitive for a key: it reads the key URI from the key's parameters, resolves
 * a remote KeyPrimitive for that URI through GoogleSignInOptions.lookup, and pairs it with the
 * parameters' key template.
 */
package app;

import java.security.GeneralSecurityException;

import o.GoogleApiActivity;
import o.GoogleSignInOptions;

final class EnvelopePrimitiveFactory extends KeyPrimitiveFactory {
    EnvelopePrimitiveFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object createPrimitive(Object obj) throws GeneralSecurityException {
        GoogleApiActivity key = (GoogleApiActivity) obj;
        String keyUri = key.getParameters().getKeyUri();
        KeyPrimitive remote = GoogleSignInOptions.lookup(keyUri).getPrimitive(keyUri);
        return new EnvelopePrimitive(key.getParameters().getKeyTemplate(), remote);
    }
}
