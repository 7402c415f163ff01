// Stand-in for Flutter's host activity (Flutter's embedding is not served): onCreate creates the
// engine and hands it to configureFlutterEngine, as Flutter's does; nothing is drawn.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivityBase extends Activity {
    public FlutterEngine engine;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine();
        configureFlutterEngine(engine);
    }

    public void configureFlutterEngine(FlutterEngine engine) {
    }
}
