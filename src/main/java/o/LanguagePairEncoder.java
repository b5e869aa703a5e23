/*
 * Firebase object encoder for a pair of language fields, registered as a single shared instance.
 * The static block builds one field descriptor per field, each carrying a protobuf tag property.
 * The encode method receives the value object and the encoder context as untyped arguments and
 * casts them before use.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class LanguagePairEncoder implements ObjectEncoder {
    /**
     * Single shared encoder; the private constructor keeps this the only instance.
     */
    static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();
    private static final FieldDescriptor SOURCE_LANGUAGE_DESCRIPTOR;
    private static final FieldDescriptor TARGET_LANGUAGE_DESCRIPTOR;

    static {
        // The source language is given protobuf tag 1, so it is written as the first field.
        FieldDescriptor.Builder sourceBuilder = FieldDescriptor.builder("sourceLanguage");
        ProtobufTagBuilder sourceTag = new ProtobufTagBuilder();
        sourceTag.tag(1);
        SOURCE_LANGUAGE_DESCRIPTOR = sourceBuilder.withProperty(sourceTag.build()).build();
        // The target language is given tag 2; each field needs its own tag or the two would
        // collide on the wire.
        FieldDescriptor.Builder targetBuilder = FieldDescriptor.builder("targetLanguage");
        ProtobufTagBuilder targetTag = new ProtobufTagBuilder();
        targetTag.tag(2);
        TARGET_LANGUAGE_DESCRIPTOR = targetBuilder.withProperty(targetTag.build()).build();
    }

    private LanguagePairEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        LanguagePairInfo languages = (LanguagePairInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
