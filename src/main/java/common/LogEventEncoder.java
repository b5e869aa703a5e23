/*
 * Encodes an InferenceLogEvent for the Firebase encoders library through one shared instance. A
 * static initializer builds three field descriptors named inferenceCommonLogEvent, options and
 * imageInfo. Each carries a ProtobufTagBuilder property whose tag is 1, 2 or 3 in that order.
 */
package common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class LogEventEncoder implements ObjectEncoder {
	/**
	 * The constructor is private, so this is the only instance.
	 */
	static final LogEventEncoder INSTANCE = new LogEventEncoder();
	private static final FieldDescriptor inferenceCommonLogEventDescriptor;
	private static final FieldDescriptor optionsDescriptor;
	private static final FieldDescriptor imageInfoDescriptor;

	static {
		// The tag passed to setTag is the number the descriptor carries as its property.
		FieldDescriptor.Builder builderOf = FieldDescriptor.builder("inferenceCommonLogEvent");
		ProtobufTagBuilder title = new ProtobufTagBuilder();
		title.setTag(1);
		inferenceCommonLogEventDescriptor = builderOf.withProperty(title.build()).build();
		FieldDescriptor.Builder builderOf2 = FieldDescriptor.builder("options");
		ProtobufTagBuilder title2 = new ProtobufTagBuilder();
		title2.setTag(2);
		optionsDescriptor = builderOf2.withProperty(title2.build()).build();
		FieldDescriptor.Builder builderOf3 = FieldDescriptor.builder("imageInfo");
		ProtobufTagBuilder title3 = new ProtobufTagBuilder();
		title3.setTag(3);
		imageInfoDescriptor = builderOf3.withProperty(title3.build()).build();
	}

	private LogEventEncoder() {
	}

	@Override // com.google.firebase.encoders.ObjectEncoder
	public final void encode(Object obj, Object obj2) {
		// Arguments of any other type fail here with ClassCastException.
		InferenceLogEvent event = (InferenceLogEvent) obj;
		ObjectEncoderContext context = (ObjectEncoderContext) obj2;
		throw null;
	}
}
