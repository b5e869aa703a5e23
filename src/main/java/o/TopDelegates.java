/*
 * Static helpers, each taking a ConfigProvider, calling getConfig() on it and making one call on
 * that Config. A method's name does not always match what it calls, so each mapping below comes
 * from the code.
 */
package o;

import java.util.Set;

/** Default implementations for ConfigProvider that forward to the wrapped config. */
public final class TopDelegates {
    public static boolean hasKey(ConfigProvider configProvider, Config.Option option) {
        return configProvider.getConfig().contains(option);
    }

    public static Object getValue(ConfigProvider configProvider, Config.Option option) {
        return configProvider.getConfig().retrieve(option);
    }

    /**
     * Only reads: it returns retrieveOrDefault from the wrapped config.
     */
    public static Object setValue(ConfigProvider configProvider, Config.Option option, Object valueIfMissing) {
        return configProvider.getConfig().retrieveOrDefault(option, valueIfMissing);
    }

    public static void addListener(ConfigProvider configProvider, String id, Config.Listener listener) {
        configProvider.getConfig().addListener(id, listener);
    }

    public static Set allKeys(ConfigProvider configProvider) {
        return configProvider.getConfig().listOptions();
    }

    public static Object getValueOr(ConfigProvider configProvider, Config.Option option, Config.Priority priority) {
        return configProvider.getConfig().retrieveWithPriority(option, priority);
    }

    /**
     * Returns the option's priority from getPriority.
     */
    public static Config.Priority getDefaultValue(ConfigProvider configProvider, Config.Option option) {
        return configProvider.getConfig().getPriority(option);
    }

    /**
     * Returns getPriorities for the option.
     */
    public static Set keysOf(ConfigProvider configProvider, Config.Option option) {
        return configProvider.getConfig().getPriorities(option);
    }
}
