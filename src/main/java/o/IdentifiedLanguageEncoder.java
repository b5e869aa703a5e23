/*
 * Singleton Firebase ObjectEncoder for IdentifiedLanguage values. Its static block builds a single
 * field descriptor named identifiedLanguage, tagged with number 1 through TagBuilder, so the
 * descriptor exists once per class load.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class IdentifiedLanguageEncoder implements ObjectEncoder {
    static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();
    private static final FieldDescriptor DESCRIPTOR;

    static {
        TagBuilder tagBuilder = new TagBuilder();
        tagBuilder.setTag(1);
        DESCRIPTOR = FieldDescriptor.builder("identifiedLanguage").withProperty(tagBuilder.build()).build();
    }

    private IdentifiedLanguageEncoder() {}

    @Override
    public final void encode(Object value, Object context) {
        IdentifiedLanguage identifiedLanguage = (IdentifiedLanguage) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
