// Stand-in for Flutter's MethodChannel (Flutter's embedding is not served): the handler is kept by
// the messenger, and calls to Dart are recorded there.
package io.flutter.plugin.common;

public final class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object value);

        void notImplemented();
    }

    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.handlers.put(name, handler);
    }

    public void invokeMethod(String method, Object arguments, Result result) {
        // The call is only recorded and result is never called, unlike Flutter, which reports
        // Dart's answer to result.
        messenger.sentToDart.add(new MethodCall(method, arguments));
    }
}
