/*
 * Encodes a LogEvent into an ObjectEncoderContext through one shared encoder instance, and gives
 * each field name a fixed protobuf field number. The static initializer runs once, at class
 * initialization. It creates INSTANCE first, then builds one FieldDescriptor per field by pairing
 * a name builder with a ProtobufTag. encode casts its arguments and adds all 48 descriptors to the
 * context in declaration order. It reads values from the event for six of them and passes null for
 * the rest. The descriptors are static final and there are no instance fields, so the single
 * instance keeps no state between calls.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class LogEventEncoder implements ObjectEncoder {
   /**
    * This is the sole instance. The static block assigns it before any descriptor, so code that
    * ran encode during class initialization itself would see null descriptors.
    */
   static final LogEventEncoder INSTANCE;
   /**
    * Each descriptor pairs a field name with the tag number set in the static block. The tag, not
    * the position in this list, identifies the field: this one is 1, while isThickClient, declared
    * two lines later, is 37.
    */
   private static final FieldDescriptor systemInfoDescriptor;
   private static final FieldDescriptor eventNameDescriptor;
   /**
    * It is declared third but tagged 37. encode never reads a value for it and always passes null.
    */
   private static final FieldDescriptor isThickClientDescriptor;
   /**
    * Tag 3. This is one of the six descriptors whose value encode takes from the event, here via
    * getModelDownloadLogEvent.
    */
   private static final FieldDescriptor modelDownloadLogEventDescriptor;
   /**
    * Every descriptor from here through automlImageLabelingInferenceLogEventDescriptor receives
    * null in encode. Only their names and tags tell them apart.
    */
   private static final FieldDescriptor customModelLoadLogEventDescriptor;
   private static final FieldDescriptor customModelInferenceLogEventDescriptor;
   private static final FieldDescriptor customModelCreateLogEventDescriptor;
   private static final FieldDescriptor onDeviceFaceDetectionLogEventDescriptor;
   private static final FieldDescriptor onDeviceTextDetectionLogEventDescriptor;
   private static final FieldDescriptor onDeviceBarcodeDetectionLogEventDescriptor;
   private static final FieldDescriptor onDeviceImageLabelCreateLogEventDescriptor;
   private static final FieldDescriptor onDeviceImageLabelLoadLogEventDescriptor;
   private static final FieldDescriptor onDeviceImageLabelDetectionLogEventDescriptor;
   private static final FieldDescriptor onDeviceObjectCreateLogEventDescriptor;
   private static final FieldDescriptor onDeviceObjectLoadLogEventDescriptor;
   private static final FieldDescriptor onDeviceObjectInferenceLogEventDescriptor;
   private static final FieldDescriptor onDevicePoseDetectionLogEventDescriptor;
   private static final FieldDescriptor onDeviceSegmentationLogEventDescriptor;
   private static final FieldDescriptor onDeviceSmartReplyLogEventDescriptor;
   private static final FieldDescriptor onDeviceLanguageIdentificationLogEventDescriptor;
   private static final FieldDescriptor onDeviceTranslationLogEventDescriptor;
   private static final FieldDescriptor cloudFaceDetectionLogEventDescriptor;
   private static final FieldDescriptor cloudCropHintDetectionLogEventDescriptor;
   private static final FieldDescriptor cloudDocumentTextDetectionLogEventDescriptor;
   private static final FieldDescriptor cloudImagePropertiesDetectionLogEventDescriptor;
   private static final FieldDescriptor cloudImageLabelDetectionLogEventDescriptor;
   private static final FieldDescriptor cloudLandmarkDetectionLogEventDescriptor;
   private static final FieldDescriptor cloudLogoDetectionLogEventDescriptor;
   private static final FieldDescriptor cloudSafeSearchDetectionLogEventDescriptor;
   private static final FieldDescriptor cloudTextDetectionLogEventDescriptor;
   private static final FieldDescriptor cloudWebSearchDetectionLogEventDescriptor;
   private static final FieldDescriptor automlImageLabelingCreateLogEventDescriptor;
   private static final FieldDescriptor automlImageLabelingLoadLogEventDescriptor;
   private static final FieldDescriptor automlImageLabelingInferenceLogEventDescriptor;
   /**
    * isModelDownloaded (tag 39) and deleteModel (tag 40) are filled from the event in encode.
    */
   private static final FieldDescriptor isModelDownloadedLogEventDescriptor;
   private static final FieldDescriptor deleteModelLogEventDescriptor;
   /**
    * From here through inputImageConstructionLogEventDescriptor, all descriptors are again passed
    * null by encode.
    */
   private static final FieldDescriptor aggregatedAutomlImageLabelingInferenceLogEventDescriptor;
   private static final FieldDescriptor aggregatedCustomModelInferenceLogEventDescriptor;
   private static final FieldDescriptor aggregatedOnDeviceFaceDetectionLogEventDescriptor;
   private static final FieldDescriptor aggregatedOnDeviceBarcodeDetectionLogEventDescriptor;
   private static final FieldDescriptor aggregatedOnDeviceImageLabelDetectionLogEventDescriptor;
   private static final FieldDescriptor aggregatedOnDeviceObjectInferenceLogEventDescriptor;
   private static final FieldDescriptor aggregatedOnDeviceTextDetectionLogEventDescriptor;
   private static final FieldDescriptor aggregatedOnDevicePoseDetectionLogEventDescriptor;
   private static final FieldDescriptor aggregatedOnDeviceSegmentationLogEventDescriptor;
   private static final FieldDescriptor remoteConfigLogEventDescriptor;
   private static final FieldDescriptor inputImageConstructionLogEventDescriptor;
   /**
    * Tag 51 is the highest number used in this class. encode fills it from getLeakedHandleEvent as
    * the last add.
    */
   private static final FieldDescriptor leakedHandleEventDescriptor;

   /**
    * The constructor is private so INSTANCE stays the only object. It sets nothing because all
    * state is static.
    */
   private LogEventEncoder() {
   }

   /**
    * The casts throw ClassCastException for any type other than LogEvent and ObjectEncoderContext.
    * A null value passes the cast but fails with NullPointerException at the first getter call,
    * before anything is added.
    */
   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      LogEvent event = (LogEvent)value;
      ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
      // There is one add per descriptor, in declaration order. Adding a field therefore needs a
      // new static field, a new static-block entry and a new add call here.
      context.add(systemInfoDescriptor, event.getSystemInfo());
      context.add(eventNameDescriptor, event.getEventName());
      // isThickClient is added with a null value, like most of the entries below. What the context
      // does with a null entry is left to the context.
      context.add(isThickClientDescriptor, null);
      // The event's model download entry is the third of the six real values. Every other add
      // between here and isModelDownloaded passes null.
      context.add(modelDownloadLogEventDescriptor, event.getModelDownloadLogEvent());
      // The custom-model, on-device, cloud and automl entries from here to the automl inference
      // line all pass null.
      context.add(customModelLoadLogEventDescriptor, null);
      context.add(customModelInferenceLogEventDescriptor, null);
      context.add(customModelCreateLogEventDescriptor, null);
      context.add(onDeviceFaceDetectionLogEventDescriptor, null);
      context.add(onDeviceTextDetectionLogEventDescriptor, null);
      context.add(onDeviceBarcodeDetectionLogEventDescriptor, null);
      context.add(onDeviceImageLabelCreateLogEventDescriptor, null);
      context.add(onDeviceImageLabelLoadLogEventDescriptor, null);
      context.add(onDeviceImageLabelDetectionLogEventDescriptor, null);
      context.add(onDeviceObjectCreateLogEventDescriptor, null);
      context.add(onDeviceObjectLoadLogEventDescriptor, null);
      context.add(onDeviceObjectInferenceLogEventDescriptor, null);
      context.add(onDevicePoseDetectionLogEventDescriptor, null);
      context.add(onDeviceSegmentationLogEventDescriptor, null);
      context.add(onDeviceSmartReplyLogEventDescriptor, null);
      context.add(onDeviceLanguageIdentificationLogEventDescriptor, null);
      context.add(onDeviceTranslationLogEventDescriptor, null);
      context.add(cloudFaceDetectionLogEventDescriptor, null);
      context.add(cloudCropHintDetectionLogEventDescriptor, null);
      context.add(cloudDocumentTextDetectionLogEventDescriptor, null);
      context.add(cloudImagePropertiesDetectionLogEventDescriptor, null);
      context.add(cloudImageLabelDetectionLogEventDescriptor, null);
      context.add(cloudLandmarkDetectionLogEventDescriptor, null);
      context.add(cloudLogoDetectionLogEventDescriptor, null);
      context.add(cloudSafeSearchDetectionLogEventDescriptor, null);
      context.add(cloudTextDetectionLogEventDescriptor, null);
      context.add(cloudWebSearchDetectionLogEventDescriptor, null);
      context.add(automlImageLabelingCreateLogEventDescriptor, null);
      context.add(automlImageLabelingLoadLogEventDescriptor, null);
      context.add(automlImageLabelingInferenceLogEventDescriptor, null);
      // Tags 39 and 40 are read from the event. Together with systemInfo, eventName, modelDownload
      // and leakedHandle, they are the only values this method takes from a LogEvent.
      context.add(isModelDownloadedLogEventDescriptor, event.getIsModelDownloadedLogEvent());
      context.add(deleteModelLogEventDescriptor, event.getDeleteModelLogEvent());
      // The aggregated entries, tags 30 through 36 plus 46 and 47, are all added as null.
      context.add(aggregatedAutomlImageLabelingInferenceLogEventDescriptor, null);
      context.add(aggregatedCustomModelInferenceLogEventDescriptor, null);
      context.add(aggregatedOnDeviceFaceDetectionLogEventDescriptor, null);
      context.add(aggregatedOnDeviceBarcodeDetectionLogEventDescriptor, null);
      context.add(aggregatedOnDeviceImageLabelDetectionLogEventDescriptor, null);
      context.add(aggregatedOnDeviceObjectInferenceLogEventDescriptor, null);
      context.add(aggregatedOnDeviceTextDetectionLogEventDescriptor, null);
      context.add(aggregatedOnDevicePoseDetectionLogEventDescriptor, null);
      context.add(aggregatedOnDeviceSegmentationLogEventDescriptor, null);
      // remoteConfig (tag 42) and inputImageConstruction (tag 50) are also added as null.
      context.add(remoteConfigLogEventDescriptor, null);
      context.add(inputImageConstructionLogEventDescriptor, null);
      // Any add may throw IOException, which propagates out of encode and skips every add after
      // it. This is the final add, so a failure here affects only the leaked handle entry.
      context.add(leakedHandleEventDescriptor, event.getLeakedHandleEvent());
   }

   static {
      // The instance is created before the descriptors. The constructor touches none of them, so
      // this order does no harm.
      INSTANCE = new LogEventEncoder();
      // Each field repeats four steps: start a builder with the field name, create a fresh
      // ProtobufTag, set its number, then attach the built tag as a property and build the
      // descriptor. Reusing the builder and tag variables works because each descriptor is built
      // before the variables are reassigned.
      FieldDescriptor.Builder builder = FieldDescriptor.builder("systemInfo");
      ProtobufTag tag = new ProtobufTag();
      tag.setTag(1);
      systemInfoDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("eventName");
      tag = new ProtobufTag();
      tag.setTag(2);
      eventNameDescriptor = builder.withProperty(tag.build()).build();
      // Number 37 sits well apart from its neighbours 2 and 3, which shows the tags follow their
      // own scheme and not the declaration order.
      builder = FieldDescriptor.builder("isThickClient");
      tag = new ProtobufTag();
      tag.setTag(37);
      isThickClientDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("modelDownloadLogEvent");
      tag = new ProtobufTag();
      tag.setTag(3);
      modelDownloadLogEventDescriptor = builder.withProperty(tag.build()).build();
      // Custom model load takes 20 while custom model inference below takes 4 and create takes 29,
      // so tags within one group are not consecutive.
      builder = FieldDescriptor.builder("customModelLoadLogEvent");
      tag = new ProtobufTag();
      tag.setTag(20);
      customModelLoadLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("customModelInferenceLogEvent");
      tag = new ProtobufTag();
      tag.setTag(4);
      customModelInferenceLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("customModelCreateLogEvent");
      tag = new ProtobufTag();
      tag.setTag(29);
      customModelCreateLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("onDeviceFaceDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(5);
      onDeviceFaceDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("onDeviceTextDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(6);
      onDeviceTextDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(7);
      onDeviceBarcodeDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      // Image label create and load take 48 and 49, but image label detection takes 18. A new
      // field must pick a number none of these use.
      builder = FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
      tag = new ProtobufTag();
      tag.setTag(48);
      onDeviceImageLabelCreateLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
      tag = new ProtobufTag();
      tag.setTag(49);
      onDeviceImageLabelLoadLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(18);
      onDeviceImageLabelDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      // The three object descriptors take the consecutive numbers 26, 27 and 28.
      builder = FieldDescriptor.builder("onDeviceObjectCreateLogEvent");
      tag = new ProtobufTag();
      tag.setTag(26);
      onDeviceObjectCreateLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("onDeviceObjectLoadLogEvent");
      tag = new ProtobufTag();
      tag.setTag(27);
      onDeviceObjectLoadLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("onDeviceObjectInferenceLogEvent");
      tag = new ProtobufTag();
      tag.setTag(28);
      onDeviceObjectInferenceLogEventDescriptor = builder.withProperty(tag.build()).build();
      // Pose detection and segmentation take 44 and 45. Their aggregated forms later take 46 and
      // 47.
      builder = FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(44);
      onDevicePoseDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("onDeviceSegmentationLogEvent");
      tag = new ProtobufTag();
      tag.setTag(45);
      onDeviceSegmentationLogEventDescriptor = builder.withProperty(tag.build()).build();
      // Smart reply, language identification and translation take 19, 21 and 22. Number 20 is
      // already used by custom model load above.
      builder = FieldDescriptor.builder("onDeviceSmartReplyLogEvent");
      tag = new ProtobufTag();
      tag.setTag(19);
      onDeviceSmartReplyLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent");
      tag = new ProtobufTag();
      tag.setTag(21);
      onDeviceLanguageIdentificationLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("onDeviceTranslationLogEvent");
      tag = new ProtobufTag();
      tag.setTag(22);
      onDeviceTranslationLogEventDescriptor = builder.withProperty(tag.build()).build();
      // The ten cloud descriptors from here take the consecutive numbers 8 through 17, ending with
      // web search at 17.
      builder = FieldDescriptor.builder("cloudFaceDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(8);
      cloudFaceDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("cloudCropHintDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(9);
      cloudCropHintDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(10);
      cloudDocumentTextDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(11);
      cloudImagePropertiesDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("cloudImageLabelDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(12);
      cloudImageLabelDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("cloudLandmarkDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(13);
      cloudLandmarkDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("cloudLogoDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(14);
      cloudLogoDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(15);
      cloudSafeSearchDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("cloudTextDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(16);
      cloudTextDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("cloudWebSearchDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(17);
      cloudWebSearchDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      // The three automl descriptors take 23, 24 and 25, filling the gap between 22 and 26.
      builder = FieldDescriptor.builder("automlImageLabelingCreateLogEvent");
      tag = new ProtobufTag();
      tag.setTag(23);
      automlImageLabelingCreateLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("automlImageLabelingLoadLogEvent");
      tag = new ProtobufTag();
      tag.setTag(24);
      automlImageLabelingLoadLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("automlImageLabelingInferenceLogEvent");
      tag = new ProtobufTag();
      tag.setTag(25);
      automlImageLabelingInferenceLogEventDescriptor = builder.withProperty(tag.build()).build();
      // Tags 39 and 40 belong to the two model-state descriptors that encode fills from the event.
      builder = FieldDescriptor.builder("isModelDownloadedLogEvent");
      tag = new ProtobufTag();
      tag.setTag(39);
      isModelDownloadedLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("deleteModelLogEvent");
      tag = new ProtobufTag();
      tag.setTag(40);
      deleteModelLogEventDescriptor = builder.withProperty(tag.build()).build();
      // The aggregated descriptors run 30 through 36 here and continue with 46 and 47 below. Each
      // of these numbers is distinct from every non-aggregated tag.
      builder = FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent");
      tag = new ProtobufTag();
      tag.setTag(30);
      aggregatedAutomlImageLabelingInferenceLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent");
      tag = new ProtobufTag();
      tag.setTag(31);
      aggregatedCustomModelInferenceLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(32);
      aggregatedOnDeviceFaceDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(33);
      aggregatedOnDeviceBarcodeDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(34);
      aggregatedOnDeviceImageLabelDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent");
      tag = new ProtobufTag();
      tag.setTag(35);
      aggregatedOnDeviceObjectInferenceLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(36);
      aggregatedOnDeviceTextDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(46);
      aggregatedOnDevicePoseDetectionLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
      tag = new ProtobufTag();
      tag.setTag(47);
      aggregatedOnDeviceSegmentationLogEventDescriptor = builder.withProperty(tag.build()).build();
      // remoteConfig takes 42 and inputImageConstruction takes 50.
      builder = FieldDescriptor.builder("remoteConfigLogEvent");
      tag = new ProtobufTag();
      tag.setTag(42);
      remoteConfigLogEventDescriptor = builder.withProperty(tag.build()).build();
      builder = FieldDescriptor.builder("inputImageConstructionLogEvent");
      tag = new ProtobufTag();
      tag.setTag(50);
      inputImageConstructionLogEventDescriptor = builder.withProperty(tag.build()).build();
      // Across all 48 descriptors the tags are distinct and cover 1 to 51 except 38, 41 and 43.
      // Those three, or any number above 51, are the ones still unused in this class.
      builder = FieldDescriptor.builder("leakedHandleEvent");
      tag = new ProtobufTag();
      tag.setTag(51);
      leakedHandleEventDescriptor = builder.withProperty(tag.build()).build();
   }
}
