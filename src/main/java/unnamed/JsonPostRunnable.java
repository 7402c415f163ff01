package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * POSTs a JSON body to the server. The base address and the token are the ones the Flutter side
 * saved through shared_preferences; without a base address nothing is sent. onDone, when given,
 * runs at the end in every case.
 */
public final class JsonPostRunnable implements Runnable {
    public final String path;
    public final boolean withToken;
    public final Context appContext;
    public final Runnable onDone;
    public final JSONObject body;

    public JsonPostRunnable(String path, boolean withToken, Context appContext, Runnable onDone, JSONObject body) {
        this.path = path;
        this.withToken = withToken;
        this.appContext = appContext;
        this.onDone = onDone;
        this.body = body;
    }

    @Override public final void run() {
        try {
            SharedPreferences prefs = appContext.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
            String base = prefs.getString("flutter.api_base", null);
            if (base == null) return;
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            if (withToken) connection.setRequestProperty("Authorization", "Bearer " + prefs.getString("flutter.token", ""));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            // A failed request is dropped; the ring or decline has already been handled on the device.
        } finally {
            if (onDone != null) onDone.run();
        }
    }
}
