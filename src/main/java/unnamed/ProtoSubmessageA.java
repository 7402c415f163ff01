/*
 * Builder for a lite message, seeded through MessageLiteBuilder with that message's default
 * instance.
 */
package unnamed;

public final class ProtoSubmessageA extends MessageLiteBuilder {
    public ProtoSubmessageA(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
