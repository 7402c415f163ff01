// Stand-in for Flutter's BinaryMessenger (Flutter's embedding is not served). It is where the Dart
// side, which isn't here, is played: callFromDart runs a channel's handler and gives its answer,
// and sentToDart keeps the calls that the native side makes.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BinaryMessenger {
    public static final Object NOT_IMPLEMENTED = new Object();
    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    public final List<MethodCall> sentToDart = new ArrayList<>();

    public Object callFromDart(String channel, String method, Object arguments) {
        Object[] answer = {null};
        // A channel with no handler throws NullPointerException here, while Flutter replies to
        // such a message with an empty reply.
        handlers.get(channel).onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override public void success(Object value) {
                answer[0] = value;
            }

            @Override public void notImplemented() {
                answer[0] = NOT_IMPLEMENTED;
            }
        });
        return answer[0];
    }
}
