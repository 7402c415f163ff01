package unnamed;

public final class CredentialBuilder extends MessageLiteBuilder {
    public CredentialBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
