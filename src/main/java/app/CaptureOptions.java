/*
 * Provides read-only access to capture options. CaptureOptions keeps an OptionsConfig, returns it
 * from getConfig, and answers every ReadableOptions query by passing itself to a
 * ReadableOptionsDefaults helper. The nested Builder collects options in a MutableOptions, and its
 * create method fills one from an existing config.
 */
package app;

import java.util.Set;

public class CaptureOptions implements ReadableOptions {
    /**
     * Set once in the constructor; getConfig returns this same object.
     */
    private final OptionsConfig description;

    public CaptureOptions(OptionsConfig config) {
        this.description = config;
    }

    @Override
    public OptionsConfig getConfig() {
        return this.description;
    }

    /**
     * Each override below forwards to a ReadableOptionsDefaults helper, with this instance as the
     * first argument, and returns that helper's result unchanged.
     */
    @Override
    public OptionsConfig.Priority getOptionPriority(OptionsConfig.Option option) {
        return ReadableOptionsDefaults.priorityOf(this, option);
    }

    @Override
    public Object retrieveOptionOrDefault(OptionsConfig.Option option, Object defaultValue) {
        return ReadableOptionsDefaults.retrieveOrDefault(this, option, defaultValue);
    }

    @Override
    public Set getPriorities(OptionsConfig.Option option) {
        return ReadableOptionsDefaults.prioritiesOf(this, option);
    }

    @Override
    public void findOptions(String str, OptionsConfig.OptionMatcher matcher) {
        ReadableOptionsDefaults.findMatching(this, str, matcher);
    }

    @Override
    public Object retrieveOption(OptionsConfig.Option option) {
        return ReadableOptionsDefaults.retrieve(this, option);
    }

    @Override
    public Object retrieveOptionWithPriority(OptionsConfig.Option option, OptionsConfig.Priority priority) {
        return ReadableOptionsDefaults.retrieveAt(this, option, priority);
    }

    @Override
    public Set listOptions() {
        return ReadableOptionsDefaults.optionsOf(this);
    }

    @Override
    public boolean containsOption(OptionsConfig.Option option) {
        return ReadableOptionsDefaults.contains(this, option);
    }

    public static final class Builder implements OptionsBuilder<CaptureOptions> {
        /**
         * Created once per builder; getMutableConfig returns this same instance, so inserts made
         * in create end up in it.
         */
        public final MutableOptions menu = MutableOptions.create();

        // copies every capture request option of the given config into a new builder
        public static CaptureOptions.Builder create(OptionsConfig config) {
            CaptureOptions.Builder builder = new CaptureOptions.Builder();
            config.findOptions("camera2.captureRequest.option.", option -> {
                // Copies each matching option together with the priority it had in the source
                // config, not just its value.
                builder.getMutableConfig().insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
                return true;
            });
            return builder;
        }

        @Override
        public final MutableOptionsConfig getMutableConfig() {
            return this.menu;
        }
    }
}
