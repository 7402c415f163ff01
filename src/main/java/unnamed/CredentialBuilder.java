package unnamed;

public final class CredentialBuilder extends MessageLiteBuilder {
    public CredentialBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
