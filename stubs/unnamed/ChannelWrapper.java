// Stand-in for Flutter's method channel (Flutter's embedding is not served). Its Messenger is where
// the Dart side, which isn't here, is played: callFromDart runs the channel's handler and gives its
// answer, and sentToDart keeps the calls that the native side makes.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChannelWrapper {
    public interface Handler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object value);

        void notImplemented();
    }

    public static final class MethodCall {
        public final String method;
        public final Object arguments;

        public MethodCall(String method, Object arguments) {
            this.method = method;
            this.arguments = arguments;
        }
    }

    public static final class Messenger {
        public static final Object NOT_IMPLEMENTED = new Object();
        public final Map<String, Handler> handlers = new HashMap<>();
        public final List<MethodCall> sentToDart = new ArrayList<>();

        public Object callFromDart(String channel, String method, Object arguments) {
            Object[] answer = {null};
            handlers.get(channel).onMethodCall(new MethodCall(method, arguments), new Result() {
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

    public final Messenger messenger;
    public final String name;

    public ChannelWrapper(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(Handler handler) {
        messenger.handlers.put(name, handler);
    }

    public void invokeMethod(String method, Object arguments, Result result) {
        messenger.sentToDart.add(new MethodCall(method, arguments));
    }
}
