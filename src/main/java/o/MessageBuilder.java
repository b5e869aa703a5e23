/*
 * Builder that gathers merges into a working message and freezes it through the schema registry
 * when built. isBuilt marks that the working message has been made immutable. The next mergeFrom
 * first moves the contents into another instance from dynamicMethod(4), so a message already
 * returned by buildPartial is not written to again. copy and clone freeze the current message as a
 * side effect, because they merge buildPartial's result into the new builder.
 */
package o;

import com.google.android.gms.internal.firebase_auth_api.zzacc;

public class MessageBuilder<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
    extends AbstractMessageBuilder { private final MessageType defaultInstance;

	protected MessageType message;

	protected boolean isBuilt;

	private static final void mergeInto(GeneratedMessage target, GeneratedMessage source) {
		SchemaRegistry.getInstance().schemaFor(target.getClass()).mergeMessages(target, source);
	}

	protected MessageBuilder(MessageType defaultInstance) {
		this.defaultInstance = defaultInstance;
		// The working message comes from dynamicMethod(4) on the default instance, not from the
		// default instance itself.
		this.message = (MessageType) defaultInstance.dynamicMethod(4, null, null);
		this.isBuilt = false;
	}

	protected void ensureMutable() {
		MessageType messagetype = (MessageType) this.message.dynamicMethod(4, null, null);
		mergeInto(messagetype, this.message);
		this.message = messagetype;
	}

	public final BuilderType mergeFrom(MessageType messagetype) {
		if (this.isBuilt) {
			ensureMutable();
			this.isBuilt = false;
		}
		mergeInto(this.message, messagetype);
		return (BuilderType) this;
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return this.defaultInstance;
	}

	public final MessageType build() {
		MessageType buildPartial = buildPartial();
		if (buildPartial.isInitialized()) {
			return buildPartial;
		}
		// Throws zzacc carrying the partial message when isInitialized reports false.
		throw new zzacc(buildPartial);
	}

	public MessageType buildPartial() {
		// Freezing happens once; later calls return the same instance without freezing it again.
		if (!this.isBuilt) {
			MessageType messagetype = this.message;
			SchemaRegistry.getInstance().schemaFor(messagetype.getClass()).makeMessageImmutable(messagetype);
			this.isBuilt = true;
		}
		return this.message;
	}

	public final BuilderType copy() {
		BuilderType buildertype = (BuilderType) this.defaultInstance.dynamicMethod(5, null, null);
		buildertype.mergeFrom(buildPartial());
		return buildertype;
	}

	@Override
	public Message buildPartialMessage() {
		return buildPartial();
	}

	@Override
	public final AbstractMessageBuilder newCopy() {
		return copy();
	}

	@Override
	protected final AbstractMessageBuilder internalMergeFrom(AbstractMessage other) {
		mergeFrom((MessageType) ((GeneratedMessage) other));
		return this;
	}

	@Override
	public final Object clone() {
		return copy();
	}
}
