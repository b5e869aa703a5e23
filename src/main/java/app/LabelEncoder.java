/*
 * Firebase object encoder for LabelDetails, held as a single shared instance, with one field
 * descriptor per label property, each carrying a protobuf tag.
 */
package app;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class LabelEncoder implements ObjectEncoder<LabelDetails> {
    static final LabelEncoder INSTANCE;
    private static final FieldDescriptor CATEGORY_DESCRIPTOR;
    private static final FieldDescriptor CLASSIFICATION_CONFIDENCE_DESCRIPTOR;
    private static final FieldDescriptor LABEL_COUNT_DESCRIPTOR;
    private static final FieldDescriptor TRACKING_ID_DESCRIPTOR;

    private LabelEncoder() {
    }

    static {
        // Assigned first in the static block; the descriptors below are ready once class
        // initialization finishes.
        INSTANCE = new LabelEncoder();
        FieldDescriptor.Builder builder = FieldDescriptor.builder("category");
        // Each descriptor gets its own tag builder; tags run 1 through 4 in the order category,
        // classificationConfidence, trackingId, labelCount, and must stay distinct within the
        // message.
        ProtobufTagBuilder tag = new ProtobufTagBuilder();
        tag.setTag(1);
        // The tag is attached as a property of the descriptor keyed by the field name category.
        CATEGORY_DESCRIPTOR = builder.withProperty(tag.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("classificationConfidence");
        ProtobufTagBuilder tag2 = new ProtobufTagBuilder();
        tag2.setTag(2);
        CLASSIFICATION_CONFIDENCE_DESCRIPTOR = builder2.withProperty(tag2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("trackingId");
        ProtobufTagBuilder tag3 = new ProtobufTagBuilder();
        tag3.setTag(3);
        TRACKING_ID_DESCRIPTOR = builder3.withProperty(tag3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("labelCount");
        ProtobufTagBuilder tag4 = new ProtobufTagBuilder();
        tag4.setTag(4);
        LABEL_COUNT_DESCRIPTOR = builder4.withProperty(tag4.build()).build();
    }

    @Override
    public final void encode(LabelDetails labelDetails, ObjectEncoderContext objectEncoderContext) {
        // No fields are written; every call fails.
        throw null;
    }
}
