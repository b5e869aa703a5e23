/*
 * Interface for building KeyData from a source, a name and two key attributes, plus a singleton
 * implementation that rejects every call.
 */
package app;

public interface TemplateBuilder {
    KeyData build(TemplateContext.Source source, String name, KeyAttribute outputPrefixType, KeyAttribute keyTypeUrl);

    final class NoOpTemplateBuilder implements TemplateBuilder {
        @Override
        public final KeyData build(TemplateContext.Source source, String name, KeyAttribute outputPrefixType, KeyAttribute keyTypeUrl) {
            // Every call throws, so this instance only fits places where build is never reached.
            throw new IllegalArgumentException("This method should not be used.");
        }

        public static final TemplateBuilder.NoOpTemplateBuilder INSTANCE = new TemplateBuilder.NoOpTemplateBuilder();

        private NoOpTemplateBuilder() {
        }
    }
}
