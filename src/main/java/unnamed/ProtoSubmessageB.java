/*
 * Builder for a lite message, seeded through MessageLiteBuilder with that message's default
 * instance.
 */
package unnamed;

public final class ProtoSubmessageB extends MessageLiteBuilder {
    public ProtoSubmessageB(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
