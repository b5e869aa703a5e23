/*
 * Builder for ProtoMessage that starts from its default instance.
 */
package o;

public final class ProtoMessageBuilder extends ProtoBuilder<ProtoMessage, ProtoMessageBuilder>  {
    private ProtoMessageBuilder() { 
        super(ProtoMessage.DEFAULT_INSTANCE);
    }
}
