// Stand-in for Flutter's engine (Flutter's embedding is not served): no Dart VM runs, only the
// Dart executor's binary messenger is kept, where the start or a test plays the Dart side.
package io.flutter.embedding.engine;

import unnamed.ChannelWrapper;

public final class FlutterEngine {
    /** The Dart executor. */
    public final DartExecutor c = new DartExecutor();

    public static final class DartExecutor {
        /** The binary messenger. */
        public final ChannelWrapper.Messenger e = new ChannelWrapper.Messenger();
    }
}
