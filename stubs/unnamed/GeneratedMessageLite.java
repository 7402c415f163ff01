// Stand-in for protobuf's GeneratedMessageLite under the name the files use (the real one can't be
// extended with this dynamicMethod(int)). dynamicMethod numbers: 3 message info, 4 new instance,
// 5 new builder, 6 default instance. Parsing reads with protobuf's own CodedInputStream.
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    private static final Map<Class<?>, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int i);

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public final MessageLiteBuilder createBuilder() {
        return (MessageLiteBuilder) dynamicMethod(5);
    }

    /**
     * Reads one message off the stream. A message whose schema is blank knows none of its fields,
     * so each field on the stream is skipped as unknown.
     */
    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dynamicMethod(4);
        try {
            // Fields are neither stored nor is the message made immutable, unlike protobuf, which
            // merges each field into the message through its schema.
            for (int tag = input.readTag(); tag != 0 && input.skipField(tag); tag = input.readTag()) {
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return message;
    }
}
