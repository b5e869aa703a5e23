/*
 * Defines a Config that exposes a wrapped Config through getConfig() and redeclares the Config
 * lookup methods it also answers, such as retrieve, retrieveOrDefault, listOptions and contains.
 */
package o;

import java.util.Set;

public interface ConfigProvider extends Config {
    @Override
    Config.Priority getPriority(Config.Option<?> option);

    Config getConfig();

    @Override
    <ValueT> ValueT retrieveOrDefault(Config.Option<ValueT> option, ValueT valueIfMissing);

    @Override
    <ValueT> ValueT retrieve(Config.Option<ValueT> option);

    @Override
    Set<Config.Option<?>> listOptions();

    @Override
    boolean contains(Config.Option<?> option);
}
