// Stand-in for protobuf's GeneratedMessageLite.Builder under the name the files use.
package unnamed;

public class MessageLiteBuilder {
    public final GeneratedMessageLite instance;

    public MessageLiteBuilder(GeneratedMessageLite defaultInstance) {
        this.instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4);
    }

    public GeneratedMessageLite build() {
        return instance;
    }
}
