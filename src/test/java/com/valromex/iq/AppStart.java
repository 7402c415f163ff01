package com.valromex.iq;

import static com.valromex.iq.Rings.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BackendStandIn;

/**
 * The app's start under Robolectric, its host: launches MainActivity, delivers one ring push
 * (each key overridable with -Dring.KEY=VALUE) with the backend stand-in as the server, and prints
 * what a person would see. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test public void start() throws Exception {
        try (BackendStandIn backend = new BackendStandIn(Integer.getInteger("backend.port", 0))) {
            pointAppAt(backend);
            Robolectric.buildActivity(MainActivity.class).setup();
            System.out.println("MainActivity is in front; backend stand-in at " + backend.baseAddress());
            String[] extras = {"kind", "ring", "ref", "call-1", "name", "Dr. Lina Haddad", "video", "1", "lang", "en"};
            for (int i = 1; i < extras.length; i += 2) extras[i] = System.getProperty("ring." + extras[i - 1], extras[i]);
            push(extras);

            for (Notification n : notifications()) {
                System.out.println("Notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
                for (Notification.Action action : n.actions) System.out.println("  action: " + action.title);
            }
            Intent started = shadowOf(app()).getNextStartedActivity();
            if (started != null) {
                IncomingCallActivity screen = Robolectric.buildActivity(IncomingCallActivity.class, started).setup().get();
                System.out.println("Call screen: " + String.join(" | ", texts(screen)));
            }
            await(() -> ringFinished());
            System.out.println("Backend received " + backend.requests.size() + " request(s): " + backend.requests);
        }
    }
}
