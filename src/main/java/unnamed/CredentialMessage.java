package unnamed;

public final class CredentialMessage extends GeneratedMessageLite {
    private static final CredentialMessage DEFAULT_INSTANCE;

    static {
        CredentialMessage credentialMessage = new CredentialMessage();
        DEFAULT_INSTANCE = credentialMessage;
        GeneratedMessageLite.registerDefaultInstance(CredentialMessage.class, credentialMessage);
    }

    public static CredentialMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 3:
                return new CredentialMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
