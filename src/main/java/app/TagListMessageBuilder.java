package app;

public final class TagListMessageBuilder extends LiteMessageBuilder<TagListMessage, TagListMessageBuilder> {
    private TagListMessageBuilder() {
        super(TagListMessage.DEFAULT_INSTANCE);
    }

    /**
     * Ignores its marker, so TagListMessage can create one by passing null.
     */
    TagListMessageBuilder(AccessMarker marker) {
        this();
    }
}
