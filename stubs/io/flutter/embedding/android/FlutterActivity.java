// Stand-in for Flutter's host activity (Flutter's embedding is not served): onCreate creates the
// engine and hands it to configureFlutterEngine, as Flutter's does; nothing is drawn.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /**
     * Empty here, while Flutter's configureFlutterEngine registers the app's generated plugins on
     * the engine.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
