/*
 * Encoder singleton for IdentifiedLanguageInfo. Its static block builds a descriptor for the field
 * identifiedLanguage, tagged 1 through proto field properties; encode casts both arguments and
 * then throws NullPointerException on every call.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class IdentifiedLanguageEncoder implements ObjectEncoder {
    static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();
    private static final FieldDescriptor IDENTIFIED_LANGUAGE_DESCRIPTOR;

    private IdentifiedLanguageEncoder() {
    }

    static {
        // The descriptor is built once, at class load, and the tag-1 property is attached to it
        // through withProperty.
        FieldDescriptor.Builder createField = FieldDescriptor.builder("identifiedLanguage");
        ProtoFieldBuilder enabled = new ProtoFieldBuilder();
        enabled.setTag(1);
        IDENTIFIED_LANGUAGE_DESCRIPTOR = createField.withProperty(enabled.build()).build();
    }

    @Override
    public final void encode(Object value, Object ctx) {
        IdentifiedLanguageInfo info = (IdentifiedLanguageInfo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw new NullPointerException();
    }
}
