package unnamed;

public final class ProtoSubmessageB extends MessageLiteBuilder {
    public ProtoSubmessageB(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
