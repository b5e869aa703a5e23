/*
 * Declares a singleton Firebase ObjectEncoder for ImageInfo values. Its static initializer builds
 * three field descriptors, errorCode, isColdCall and imageInfo, tagged with protobuf numbers 1, 2
 * and 3.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ImageErrorEncoder implements ObjectEncoder {
   static final ImageErrorEncoder INSTANCE = new ImageErrorEncoder();
   private static final FieldDescriptor errorCodeDescriptor;
   private static final FieldDescriptor isColdCallDescriptor;
   private static final FieldDescriptor imageInfoDescriptor;

   private ImageErrorEncoder() {
   }

   @Override
   public final void encode(Object value, Object encoderContext) {
      // The casts throw ClassCastException unless value is an ImageInfo and encoderContext is an
      // ObjectEncoderContext.
      ImageInfo info = (ImageInfo)value;
      ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
      throw null;
   }

   static {
      // Each descriptor gets its own ProtobufTag. The three numbers are distinct, as protobuf
      // field numbers within one message must be.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
      ProtobufTag tag = new ProtobufTag();
      tag.setTag(1);
      errorCodeDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("isColdCall");
      tag = new ProtobufTag();
      tag.setTag(2);
      isColdCallDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("imageInfo");
      tag = new ProtobufTag();
      tag.setTag(3);
      imageInfoDescriptor = builder.withProperty(tag.build()).build();
   }
}
