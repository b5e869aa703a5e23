/*
 * Registry contract that joins the base and key-provider roles and adds size, defaults, parser,
 * init state and key listing.
 */
package o;

import java.util.List;

public interface ExtendedRegistry extends RegistryBase, KeyProvider {
    ExtendedRegistry withDefaults();

    int size();

    boolean isEmpty();

    RegistryInstance getDefaultInstance();

    TypeParser getParserForType();

    boolean isInitialized();

    @Override
    KeyCreator getKeyCreator();

    List<KeyEntry> getKeys();
}
