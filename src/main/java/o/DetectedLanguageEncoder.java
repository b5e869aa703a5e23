/*
 * Singleton encoder that builds field descriptors for DetectedLanguage once, when the class loads.
 * Each descriptor carries a TagBuilder property: tag 1 for confidence and tag 2 for languageCode.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * {@link ObjectEncoder} for {@link DetectedLanguage}.
 */
final class DetectedLanguageEncoder implements ObjectEncoder<DetectedLanguage> {
  static final DetectedLanguageEncoder INSTANCE = new DetectedLanguageEncoder();
  private static final FieldDescriptor confidenceDescriptor;
  private static final FieldDescriptor languageCodeDescriptor;

  static {
    // Each descriptor is made by naming the field, attaching the tag property and building it, and
    // is then shared by every use of INSTANCE.
    FieldDescriptor.Builder confidenceBuilder = FieldDescriptor.builder("confidence");
    TagBuilder confidenceTag = new TagBuilder();
    confidenceTag.setTag(1);
    confidenceDescriptor = confidenceBuilder.withProperty(confidenceTag.build()).build();
    FieldDescriptor.Builder languageCodeBuilder = FieldDescriptor.builder("languageCode");
    TagBuilder languageCodeTag = new TagBuilder();
    languageCodeTag.setTag(2);
    languageCodeDescriptor = languageCodeBuilder.withProperty(languageCodeTag.build()).build();
  }

  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  private DetectedLanguageEncoder() {}

    @Override
    public final void encode(DetectedLanguage detectedLanguage,
                       ObjectEncoderContext objectEncoderContext) {
      // Always fails: this encoder writes no fields.
      throw null;
    }
}
