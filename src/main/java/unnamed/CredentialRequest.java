/*
 * Protobuf-lite message holding one optional credential submessage, with a default instance built
 * and registered at class load so that parsing and newBuilder start from it. Presence of the
 * credential is tracked in bit 0 of bitField0_, which setCredential sets together with the field.
 * getCredential returns the submessage's default instance when nothing has been set, so callers
 * never receive null.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class CredentialRequest extends GeneratedMessageLite {
    private static final CredentialRequest DEFAULT_INSTANCE;
    private int bitField0_;
    private CredentialMessage credential_;

    static {
        CredentialRequest credentialRequest = new CredentialRequest();
        DEFAULT_INSTANCE = credentialRequest;
        // Registration happens in the static initializer so that the base class can find the
        // default instance before any parse or builder call.
        GeneratedMessageLite.registerDefaultInstance(CredentialRequest.class, credentialRequest);
    }

    public static CredentialBuilder newBuilder() {
        return (CredentialBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CredentialRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CredentialRequest) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Writes the field directly and marks bit 0, so presence is recorded even for a credential
     * equal to the default.
     */
    public static void setCredential(CredentialRequest request, CredentialMessage credential) {
        request.credential_ = credential;
        request.bitField0_ |= 1;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int method) {
        // The base class passes a method code; shifting by one maps codes 3 to 6 onto the message
        // info, a new instance, a builder and the default instance, and any other code yields
        // null.
        switch (method - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new CredentialRequest();
            case 4:
                return new CredentialBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final CredentialMessage getCredential() {
        CredentialMessage credentialMessage = this.credential_;
        return credentialMessage == null ? CredentialMessage.getDefaultInstance() : credentialMessage;
    }
}
