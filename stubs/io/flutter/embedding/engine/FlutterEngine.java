// Stand-in for Flutter's engine (Flutter's embedding is not served): no Dart VM runs, only the
// Dart executor's binary messenger is kept, where the start or a test plays the Dart side.
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;

public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public static final class DartExecutor {
        private final BinaryMessenger binaryMessenger = new BinaryMessenger();

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }
    }
}
