/*
 * Builds, once at class load, a fixed table of named field descriptors, each tagged with a numeric
 * id through a ProtobufTagBuilder, and uses them to write a LogEvent into a Firebase
 * ObjectEncoderContext. The static initializer first creates the single shared INSTANCE and then
 * assigns all 48 descriptors. encode later reads those descriptors in declaration order, takes
 * three values from LogEvent getters and passes null for the rest. All descriptors are static
 * final, so the encoder needs no per-call setup. Callers reach it through INSTANCE because the
 * constructor is private.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Implements the raw ObjectEncoder type, so encode takes plain Object parameters and does its own
 * casting instead of relying on generic types.
 */
final class LogEventEncoder implements ObjectEncoder {
    /**
     * Name and tag are set in the static block, and encode fills this field from getSystemInfo.
     */
    private static final FieldDescriptor systemInfoDescriptor;
    private static final FieldDescriptor eventNameDescriptor;
    /**
     * encode adds fields in declaration order, which is not tag order: this descriptor is added
     * third but carries tag 37.
     */
    private static final FieldDescriptor isThickClientDescriptor;
    private static final FieldDescriptor modelDownloadLogEventDescriptor;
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
    /**
     * The cloud descriptors from here down to cloudWebSearch take the consecutive tags 8 through
     * 17.
     */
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
    private static final FieldDescriptor isModelDownloadedLogEventDescriptor;
    private static final FieldDescriptor deleteModelLogEventDescriptor;
    /**
     * The aggregated descriptors take tags 30 to 36 and then jump to 46 and 47.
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
    /**
     * Besides the first two descriptors, this is the only one that encode pairs with a real value,
     * taken from getInputImageConstructionLogEvent.
     */
    private static final FieldDescriptor inputImageConstructionLogEventDescriptor;
    private static final FieldDescriptor leakedHandleEventDescriptor;
    /**
     * The one shared encoder, assigned at the very start of the static block.
     */
    static final LogEventEncoder INSTANCE;

    static {
        // Creating INSTANCE before the descriptors is harmless only because its sole use of them
        // is inside encode, and class initialization finishes before outside code can call encode.
        INSTANCE = new LogEventEncoder();

        // id holds the tag for the field being built and is overwritten before every block. Across
        // all 48 blocks the tags are distinct, span 1 to 51, and leave 38, 41 and 43 unused.
        // Giving a second name an existing tag would make two fields share one number.
        int id = 1;
        // Every block follows the same three steps: start a descriptor with the field name, tag a
        // fresh ProtobufTagBuilder with id, then attach the built tag as the descriptor's property
        // and build. Here the name systemInfo with id 1 yields systemInfoDescriptor tagged 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("systemInfo");
        ProtobufTagBuilder tagBuilder;
        // A new builder per field means each descriptor's property comes from its own builder, not
        // from one shared instance that gets re-tagged.
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        // The tag has to be attached before build, because the built descriptor is the object
        // encode hands to the context.
        systemInfoDescriptor = builder.withProperty(tagBuilder.build())
                .build();

        id = 2;
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("eventName");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        eventNameDescriptor = builder2.withProperty(tagBuilder.build())
                .build();

        // Tag 37 sits between tags 2 and 3 in declaration order. Numbers are not assigned by
        // position, so a new field needs a tag checked against the full list, not just the next
        // counter value.
        id = 37;
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("isThickClient");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        isThickClientDescriptor = builder3.withProperty(tagBuilder.build())
                .build();

        id = 3;
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("modelDownloadLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        modelDownloadLogEventDescriptor = builder4.withProperty(tagBuilder.build())
                .build();

        // customModelLoad takes 20 while its neighbours take 4 and 29, another spot where position
        // and tag disagree.
        id = 20;
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("customModelLoadLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        customModelLoadLogEventDescriptor = builder5.withProperty(tagBuilder.build())
                .build();

        id = 4;
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("customModelInferenceLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        customModelInferenceLogEventDescriptor = builder6.withProperty(tagBuilder.build())
                .build();

        id = 29;
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("customModelCreateLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        customModelCreateLogEventDescriptor = builder7.withProperty(tagBuilder.build())
                .build();

        id = 5;
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder("onDeviceFaceDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceFaceDetectionLogEventDescriptor = builder8.withProperty(tagBuilder.build())
                .build();

        id = 6;
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder("onDeviceTextDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceTextDetectionLogEventDescriptor = builder9.withProperty(tagBuilder.build())
                .build();

        id = 7;
        FieldDescriptor.Builder builder10 = FieldDescriptor.builder("onDeviceBarcodeDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceBarcodeDetectionLogEventDescriptor = builder10.withProperty(tagBuilder.build())
                .build();

        // 48 and 49 sit here among tags in the teens and twenties. Together with 50 and 51 at the
        // end, they are the highest numbers in the table.
        id = 48;
        FieldDescriptor.Builder builder11 = FieldDescriptor.builder("onDeviceImageLabelCreateLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceImageLabelCreateLogEventDescriptor = builder11.withProperty(tagBuilder.build())
                .build();

        id = 49;
        FieldDescriptor.Builder builder12 = FieldDescriptor.builder("onDeviceImageLabelLoadLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceImageLabelLoadLogEventDescriptor = builder12.withProperty(tagBuilder.build())
                .build();

        id = 18;
        FieldDescriptor.Builder builder13 = FieldDescriptor.builder("onDeviceImageLabelDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceImageLabelDetectionLogEventDescriptor = builder13.withProperty(tagBuilder.build())
                .build();

        // The object trio takes 26, 27 and 28 in sequence, directly after the automl tags 23 to 25
        // declared further down.
        id = 26;
        FieldDescriptor.Builder builder14 = FieldDescriptor.builder("onDeviceObjectCreateLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceObjectCreateLogEventDescriptor = builder14.withProperty(tagBuilder.build())
                .build();

        id = 27;
        FieldDescriptor.Builder builder15 = FieldDescriptor.builder("onDeviceObjectLoadLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceObjectLoadLogEventDescriptor = builder15.withProperty(tagBuilder.build())
                .build();

        id = 28;
        FieldDescriptor.Builder builder16 = FieldDescriptor.builder("onDeviceObjectInferenceLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceObjectInferenceLogEventDescriptor = builder16.withProperty(tagBuilder.build())
                .build();

        // Pose and segmentation take 44 and 45 here, and their aggregated forms later take 46 and
        // 47.
        id = 44;
        FieldDescriptor.Builder builder17 = FieldDescriptor.builder("onDevicePoseDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDevicePoseDetectionLogEventDescriptor = builder17.withProperty(tagBuilder.build())
                .build();

        id = 45;
        FieldDescriptor.Builder builder18 = FieldDescriptor.builder("onDeviceSegmentationLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceSegmentationLogEventDescriptor = builder18.withProperty(tagBuilder.build())
                .build();

        // onDeviceSmartReply takes 19 and the next two blocks take 21 and 22, so tag 20 belongs to
        // customModelLoad further up.
        id = 19;
        FieldDescriptor.Builder builder19 = FieldDescriptor.builder("onDeviceSmartReplyLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceSmartReplyLogEventDescriptor = builder19.withProperty(tagBuilder.build())
                .build();

        id = 21;
        FieldDescriptor.Builder builder20 = FieldDescriptor.builder("onDeviceLanguageIdentificationLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceLanguageIdentificationLogEventDescriptor = builder20.withProperty(tagBuilder.build())
                .build();

        id = 22;
        FieldDescriptor.Builder builder21 = FieldDescriptor.builder("onDeviceTranslationLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        onDeviceTranslationLogEventDescriptor = builder21.withProperty(tagBuilder.build())
                .build();

        // This block starts the longest consecutive run: cloudFace through cloudWebSearch take 8
        // to 17, one tag per block.
        id = 8;
        FieldDescriptor.Builder builder22 = FieldDescriptor.builder("cloudFaceDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        cloudFaceDetectionLogEventDescriptor = builder22.withProperty(tagBuilder.build())
                .build();

        id = 9;
        FieldDescriptor.Builder builder23 = FieldDescriptor.builder("cloudCropHintDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        cloudCropHintDetectionLogEventDescriptor = builder23.withProperty(tagBuilder.build())
                .build();

        id = 10;
        FieldDescriptor.Builder builder24 = FieldDescriptor.builder("cloudDocumentTextDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        cloudDocumentTextDetectionLogEventDescriptor = builder24.withProperty(tagBuilder.build())
                .build();

        id = 11;
        FieldDescriptor.Builder builder25 = FieldDescriptor.builder("cloudImagePropertiesDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        cloudImagePropertiesDetectionLogEventDescriptor = builder25.withProperty(tagBuilder.build())
                .build();

        id = 12;
        FieldDescriptor.Builder builder26 = FieldDescriptor.builder("cloudImageLabelDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        cloudImageLabelDetectionLogEventDescriptor = builder26.withProperty(tagBuilder.build())
                .build();

        id = 13;
        FieldDescriptor.Builder builder27 = FieldDescriptor.builder("cloudLandmarkDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        cloudLandmarkDetectionLogEventDescriptor = builder27.withProperty(tagBuilder.build())
                .build();

        id = 14;
        FieldDescriptor.Builder builder28 = FieldDescriptor.builder("cloudLogoDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        cloudLogoDetectionLogEventDescriptor = builder28.withProperty(tagBuilder.build())
                .build();

        id = 15;
        FieldDescriptor.Builder builder29 = FieldDescriptor.builder("cloudSafeSearchDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        cloudSafeSearchDetectionLogEventDescriptor = builder29.withProperty(tagBuilder.build())
                .build();

        id = 16;
        FieldDescriptor.Builder builder30 = FieldDescriptor.builder("cloudTextDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        cloudTextDetectionLogEventDescriptor = builder30.withProperty(tagBuilder.build())
                .build();

        id = 17;
        FieldDescriptor.Builder builder31 = FieldDescriptor.builder("cloudWebSearchDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        cloudWebSearchDetectionLogEventDescriptor = builder31.withProperty(tagBuilder.build())
                .build();

        // The automl trio takes 23, 24 and 25, filling the range between the translation tag 22
        // and the object tags that begin at 26.
        id = 23;
        FieldDescriptor.Builder builder32 = FieldDescriptor.builder("automlImageLabelingCreateLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        automlImageLabelingCreateLogEventDescriptor = builder32.withProperty(tagBuilder.build())
                .build();

        id = 24;
        FieldDescriptor.Builder builder33 = FieldDescriptor.builder("automlImageLabelingLoadLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        automlImageLabelingLoadLogEventDescriptor = builder33.withProperty(tagBuilder.build())
                .build();

        id = 25;
        FieldDescriptor.Builder builder34 = FieldDescriptor.builder("automlImageLabelingInferenceLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        automlImageLabelingInferenceLogEventDescriptor = builder34.withProperty(tagBuilder.build())
                .build();

        // 39 and 40 here leave 38 unused anywhere in the table.
        id = 39;
        FieldDescriptor.Builder builder35 = FieldDescriptor.builder("isModelDownloadedLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        isModelDownloadedLogEventDescriptor = builder35.withProperty(tagBuilder.build())
                .build();

        id = 40;
        FieldDescriptor.Builder builder36 = FieldDescriptor.builder("deleteModelLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        deleteModelLogEventDescriptor = builder36.withProperty(tagBuilder.build())
                .build();

        // Aggregated descriptors take 30 to 36 in this stretch. The aggregated pose and
        // segmentation ones below skip ahead to 46 and 47, just above the plain pose and
        // segmentation tags 44 and 45.
        id = 30;
        FieldDescriptor.Builder builder37 = FieldDescriptor.builder("aggregatedAutomlImageLabelingInferenceLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        aggregatedAutomlImageLabelingInferenceLogEventDescriptor = builder37.withProperty(tagBuilder.build())
                .build();

        id = 31;
        FieldDescriptor.Builder builder38 = FieldDescriptor.builder("aggregatedCustomModelInferenceLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        aggregatedCustomModelInferenceLogEventDescriptor = builder38.withProperty(tagBuilder.build())
                .build();

        id = 32;
        FieldDescriptor.Builder builder39 = FieldDescriptor.builder("aggregatedOnDeviceFaceDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        aggregatedOnDeviceFaceDetectionLogEventDescriptor = builder39.withProperty(tagBuilder.build())
                .build();

        id = 33;
        FieldDescriptor.Builder builder40 = FieldDescriptor.builder("aggregatedOnDeviceBarcodeDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        aggregatedOnDeviceBarcodeDetectionLogEventDescriptor = builder40.withProperty(tagBuilder.build())
                .build();

        id = 34;
        FieldDescriptor.Builder builder41 = FieldDescriptor.builder("aggregatedOnDeviceImageLabelDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        aggregatedOnDeviceImageLabelDetectionLogEventDescriptor = builder41.withProperty(tagBuilder.build())
                .build();

        id = 35;
        FieldDescriptor.Builder builder42 = FieldDescriptor.builder("aggregatedOnDeviceObjectInferenceLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        aggregatedOnDeviceObjectInferenceLogEventDescriptor = builder42.withProperty(tagBuilder.build())
                .build();

        id = 36;
        FieldDescriptor.Builder builder43 = FieldDescriptor.builder("aggregatedOnDeviceTextDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        aggregatedOnDeviceTextDetectionLogEventDescriptor = builder43.withProperty(tagBuilder.build())
                .build();

        id = 46;
        FieldDescriptor.Builder builder44 = FieldDescriptor.builder("aggregatedOnDevicePoseDetectionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        aggregatedOnDevicePoseDetectionLogEventDescriptor = builder44.withProperty(tagBuilder.build())
                .build();

        id = 47;
        FieldDescriptor.Builder builder45 = FieldDescriptor.builder("aggregatedOnDeviceSegmentationLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        aggregatedOnDeviceSegmentationLogEventDescriptor = builder45.withProperty(tagBuilder.build())
                .build();

        // 42 here, with 41 and 43 left unused in the whole table.
        id = 42;
        FieldDescriptor.Builder builder46 = FieldDescriptor.builder("remoteConfigLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        remoteConfigLogEventDescriptor = builder46.withProperty(tagBuilder.build())
                .build();

        // inputImageConstruction takes 50. It is the one descriptor from this later stretch that
        // encode pairs with a real value.
        id = 50;
        FieldDescriptor.Builder builder47 = FieldDescriptor.builder("inputImageConstructionLogEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        inputImageConstructionLogEventDescriptor = builder47.withProperty(tagBuilder.build())
                .build();

        // Last block, and leakedHandle takes 51, the highest tag. A field added after it needs a
        // field declaration, a block here and a matching add call in encode, or it is never
        // written.
        id = 51;
        FieldDescriptor.Builder builder48 = FieldDescriptor.builder("leakedHandleEvent");
        tagBuilder = new ProtobufTagBuilder();
        tagBuilder.tag(id);
        leakedHandleEventDescriptor = builder48.withProperty(tagBuilder.build())
                .build();
    }

    /**
     * Private so INSTANCE stays the only encoder. Every field is static, so an instance holds no
     * state of its own.
     */
    private LogEventEncoder() {}

    // Only system info, event name and input image construction carry values; every other field is written as null.
    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // The casts are unchecked. A non-LogEvent first argument throws ClassCastException before
        // anything is written, and the context cast on the next line fails the same way for a
        // wrong second argument.
        LogEvent logEvent = (LogEvent) obj;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        // Each add goes to the same context in declaration order. getSystemInfo and getEventName
        // are each read once, and whatever they return, null included, is handed on unchanged.
        objectEncoderContext2.add(systemInfoDescriptor, logEvent.getSystemInfo());
        objectEncoderContext2.add(eventNameDescriptor, logEvent.getEventName());
        // From here on, each field is offered with its descriptor but no value. Passing the
        // descriptors anyway keeps all 48 fields in one fixed sequence of add calls on the
        // context.
        objectEncoderContext2.add(isThickClientDescriptor, null);
        objectEncoderContext2.add(modelDownloadLogEventDescriptor, null);
        objectEncoderContext2.add(customModelLoadLogEventDescriptor, null);
        objectEncoderContext2.add(customModelInferenceLogEventDescriptor, null);
        objectEncoderContext2.add(customModelCreateLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceFaceDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceTextDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceBarcodeDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceImageLabelCreateLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceImageLabelLoadLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceImageLabelDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceObjectCreateLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceObjectLoadLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceObjectInferenceLogEventDescriptor, null);
        objectEncoderContext2.add(onDevicePoseDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceSegmentationLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceSmartReplyLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceLanguageIdentificationLogEventDescriptor, null);
        objectEncoderContext2.add(onDeviceTranslationLogEventDescriptor, null);
        objectEncoderContext2.add(cloudFaceDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(cloudCropHintDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(cloudDocumentTextDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(cloudImagePropertiesDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(cloudImageLabelDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(cloudLandmarkDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(cloudLogoDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(cloudSafeSearchDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(cloudTextDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(cloudWebSearchDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(automlImageLabelingCreateLogEventDescriptor, null);
        objectEncoderContext2.add(automlImageLabelingLoadLogEventDescriptor, null);
        objectEncoderContext2.add(automlImageLabelingInferenceLogEventDescriptor, null);
        objectEncoderContext2.add(isModelDownloadedLogEventDescriptor, null);
        objectEncoderContext2.add(deleteModelLogEventDescriptor, null);
        objectEncoderContext2.add(aggregatedAutomlImageLabelingInferenceLogEventDescriptor, null);
        objectEncoderContext2.add(aggregatedCustomModelInferenceLogEventDescriptor, null);
        objectEncoderContext2.add(aggregatedOnDeviceFaceDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(aggregatedOnDeviceBarcodeDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(aggregatedOnDeviceImageLabelDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(aggregatedOnDeviceObjectInferenceLogEventDescriptor, null);
        objectEncoderContext2.add(aggregatedOnDeviceTextDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(aggregatedOnDevicePoseDetectionLogEventDescriptor, null);
        objectEncoderContext2.add(aggregatedOnDeviceSegmentationLogEventDescriptor, null);
        objectEncoderContext2.add(remoteConfigLogEventDescriptor, null);
        // The only value read from logEvent after the first two. The getter is called once and its
        // result goes straight to the context.
        objectEncoderContext2.add(inputImageConstructionLogEventDescriptor, logEvent.getInputImageConstructionLogEvent());
        // Final add, closing the fixed sequence of 48 calls. An IOException from any earlier add
        // ends encode early and leaves the remaining fields unwritten.
        objectEncoderContext2.add(leakedHandleEventDescriptor, null);
    }
}
