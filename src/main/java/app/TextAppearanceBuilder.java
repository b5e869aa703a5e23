/*
 * Builder for TextAppearance messages that starts from TextAppearance.DEFAULT_INSTANCE. It is
 * created only through the package-private constructor, whose BuilderToken is ignored.
 */
package app;

public final class TextAppearanceBuilder extends MessageBuilder<TextAppearance, TextAppearanceBuilder>
{

    private TextAppearanceBuilder()
    {
        super(TextAppearance.DEFAULT_INSTANCE);
    }

    TextAppearanceBuilder(BuilderToken token)
    {
        this();
    }
}
