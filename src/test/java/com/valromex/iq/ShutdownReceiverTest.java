package com.valromex.iq;

import static com.valromex.iq.Rings.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallRegistry;
import unnamed.ShutdownReceiver;

@RunWith(RobolectricTestRunner.class)
public class ShutdownReceiverTest {
    @Test public void shutdownReleasesEveryRingingCall() {
        // A new process starts with no receiver and no calls; the sandbox keeps statics across tests.
        ShutdownReceiver.instanceRef.set(null);
        CallRegistry.calls.clear();
        push("kind", "ring", "ref", "r1");
        push("kind", "ring", "ref", "r2");
        IncomingCallActivity screen = Robolectric.buildActivity(IncomingCallActivity.class,
                new Intent().putExtra("ref", "r2")).setup().get();
        assertEquals(2, notifications().size());

        app().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        idle();
        assertTrue(notifications().isEmpty());
        assertTrue(screen.isFinishing());
        assertTrue(CallRegistry.calls.isEmpty());
        assertTrue(shadowOf(app()).getReceiversForIntent(new Intent(Intent.ACTION_SHUTDOWN)).isEmpty());
    }
}
