/*
 * Encodes a TopRightLogEvent through the Firebase encoders ObjectEncoder interface, using the same
 * three field names and protobuf tags as the top-left encoder. The descriptors are built once in
 * the static block. encode receives the event and an ObjectEncoderContext through casts from its
 * untyped parameters. The constructor is private, so INSTANCE is the only instance.
 */
package app;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class LogEventTopRightEncoder implements ObjectEncoder {
   static final LogEventTopRightEncoder INSTANCE = new LogEventTopRightEncoder();
   private static final FieldDescriptor imageInfoDescriptor;
   private static final FieldDescriptor inferenceCommonLogEventDescriptor;
   private static final FieldDescriptor optionsDescriptor;

   static {
      // Each field gets a fresh builder with its own tag, 1 to 3, so the numbers stay unique
      // within the message.
      ProtoTagBuilder property = new ProtoTagBuilder();
      property.tag(1);
      FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
      inferenceCommonLogEventDescriptor = builder.withProperty(property.build()).build();
      property = new ProtoTagBuilder();
      property.tag(2);
      builder = FieldDescriptor.builder("options");
      optionsDescriptor = builder.withProperty(property.build()).build();
      property = new ProtoTagBuilder();
      property.tag(3);
      builder = FieldDescriptor.builder("imageInfo");
      imageInfoDescriptor = builder.withProperty(property.build()).build();
   }

   private LogEventTopRightEncoder() {
   }

   @Override
   public final void encode(Object value, Object target) {
      // Either cast throws ClassCastException if the caller passes other types.
      TopRightLogEvent event = (TopRightLogEvent)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      throw null;
   }
}
