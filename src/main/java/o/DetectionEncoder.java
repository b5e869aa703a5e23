/*
 * Declares a singleton Firebase ObjectEncoder for DetectionEvent values, along with four field
 * descriptors built once in the static initializer. The descriptors are named category,
 * classificationConfidence, trackingId and labelCount, and each carries a FieldProperty whose tag
 * runs from 1 to 4 in that order.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class DetectionEncoder  implements ObjectEncoder
{
  /**
   * The shared instance; the private constructor keeps other code from creating more.
   */
  static final DetectionEncoder INSTANCE = new DetectionEncoder();

  private static final FieldDescriptor categoryField;
  private static final FieldDescriptor classificationConfidenceField;
  private static final FieldDescriptor trackingIdField;
  private static final FieldDescriptor labelCountField;

  private DetectionEncoder()
  {
  }

  @Override
  public final void encode(Object value, Object context)
  {
    DetectionEvent detectionEvent = (DetectionEvent)value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
    throw null;

  }

  /**
   * Runs once at class load and builds each descriptor from its name plus a property carrying its
   * tag number.
   */
  static
  {
    FieldDescriptor.Builder categoryBuilder = FieldDescriptor.builder("category");
    FieldProperty fieldProperty = new FieldProperty();
    // The tags are 1 for category, 2 for classificationConfidence, 3 for trackingId and 4 for
    // labelCount, matching the order the descriptors are declared.
    fieldProperty.setTag(1);
    categoryField = categoryBuilder.withProperty(fieldProperty.build()).build();
    FieldDescriptor.Builder builder = FieldDescriptor.builder("classificationConfidence");
    fieldProperty = new FieldProperty();
    fieldProperty.setTag(2);
    classificationConfidenceField = builder.withProperty(fieldProperty.build()).build();
    builder = FieldDescriptor.builder("trackingId");
    fieldProperty = new FieldProperty();
    fieldProperty.setTag(3);
    trackingIdField = builder.withProperty(fieldProperty.build()).build();
    FieldDescriptor.Builder labelCountBuilder = FieldDescriptor.builder("labelCount");
    FieldProperty labelCountProperty = new FieldProperty();
    labelCountProperty.setTag(4);
    labelCountField = labelCountBuilder.withProperty(labelCountProperty.build()).build();
  }
}
