package com.valromex.iq;

import static com.valromex.iq.Rings.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.BackendStandIn;
import unnamed.CallNotifications;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    private BackendStandIn backend;

    @Before public void startBackend() throws Exception {
        backend = new BackendStandIn(0);
        pointAppAt(backend);
        CallNotifications.launchDirectly = false;
    }

    @After public void stopBackend() {
        backend.close();
    }

    private static Intent fullScreenIntent(Notification n) {
        return shadowOf(n.fullScreenIntent).getSavedIntent();
    }

    private static ActivityController<IncomingCallActivity> openScreen() {
        return Robolectric.buildActivity(IncomingCallActivity.class, fullScreenIntent(notifications().get(0))).setup();
    }

    private static String actionTitles(Notification n) {
        return n.actions[0].title + "," + n.actions[1].title;
    }

    @Test public void ringPostsCallNotificationAndAcknowledges() throws Exception {
        push("kind", "ring", "ref", "r1", "name", "Dr. Sami", "video", "0", "lang", "en");
        Notification n = notifications().get(0);
        assertEquals("dl_incoming_calls", n.getChannelId());
        assertEquals("Dr. Sami", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Voice call · Medora", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Decline,Answer", actionTitles(n));
        assertEquals(IncomingCallActivity.class.getName(), fullScreenIntent(n).getComponent().getClassName());
        assertNull(shadowOf(app()).getNextStartedActivity());
        await(() -> ringFinished());
        assertEquals(1, backend.requests.size());
        assertTrue(backend.requests.get(0).startsWith("POST /ring-ack Authorization=null {\"ref\":\"r1\",\"stage\":\"native\",\"dev\":"));
        assertTrue(ringFinished());
    }

    @Test public void ringInFrontOfMainActivityOpensTheScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app()).clearNextStartedActivities();
        push("kind", "ring", "ref", "r2", "name", "", "video", "1", "lang", "ar");
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals("r2", started.getStringExtra("ref"));
        Notification n = notifications().get(0);
        assertEquals("طبيبك", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("مكالمة فيديو · Medora", n.extras.getString(Notification.EXTRA_TEXT));
        await(() -> backend.requests.size() == 1);
        assertTrue(backend.requests.get(0).contains("\"stage\":\"native-fg\""));
    }

    @Test public void ackFinishesTheBroadcastWhenNothingIsSent() throws Exception {
        backend.close();
        push("kind", "ring", "ref", "r3");
        await(() -> ringFinished());
        assertTrue(ringFinished());
        app().getSharedPreferences("FlutterSharedPreferences", 0).edit().clear().commit();
        push("kind", "ring", "ref", "r4");
        await(() -> ringFinished());
        assertTrue(ringFinished());
    }

    @Test public void pushesWithoutKindOrRefOrOfAnotherKindAreIgnored() {
        push();
        push("ref", "r1");
        push("kind", "ring");
        push("kind", "chat", "ref", "r1");
        assertTrue(notifications().isEmpty());
        assertTrue(backend.requests.isEmpty());
    }

    @Test public void ringEndCancelsAndClosesOnlyThatCall() {
        push("kind", "ring", "ref", "r1");
        IncomingCallActivity screen = openScreen().get();
        push("kind", "ring_end", "ref", "other");
        assertFalse(screen.isFinishing());
        push("kind", "ring_end", "ref", "r1");
        assertTrue(notifications().isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test public void callScreenShowsTheCallInItsLanguage() {
        push("kind", "ring", "ref", "r1", "name", "  Ali ", "video", "0", "lang", "en");
        ActivityController<IncomingCallActivity> controller = openScreen();
        assertEquals(List.of("عيادة المثال / Example Clinic", "A", "  Ali ", "Incoming voice call…", "Private · not recorded",
                "Decline", "Answer"), texts(controller.get()));
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
        controller.newIntent(new Intent().putExtra("ref", "r9").putExtra("name", " "));
        assertEquals(List.of("عيادة المثال / Example Clinic", "ط", "طبيبك", "مكالمة فيديو واردة…", "مشفّرة وما تنسجل", "رفض", "رد"),
                texts(controller.get()));
        shadowOf(controller.get().getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertTrue(controller.get().isFinishing());
    }

    @Test public void callScreenWithoutRefCloses() {
        assertTrue(Robolectric.buildActivity(IncomingCallActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test public void answerFromScreenOrNotificationStartsMainActivity() throws Exception {
        push("kind", "ring", "ref", "r1", "lang", "en");
        Notification n = notifications().get(0);
        IncomingCallActivity screen = openScreen().get();
        click(screen, "Answer");
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("r1", started.getStringExtra("ring_accept"));
        assertTrue(notifications().isEmpty());
        assertTrue(screen.isFinishing());
        n.actions[1].actionIntent.send();
        assertEquals("r1", shadowOf(app()).getNextStartedActivity().getStringExtra("ring_accept"));
    }

    @Test public void declineFromScreenOrNotificationPostsWithToken() throws Exception {
        push("kind", "ring", "ref", "r1", "lang", "en");
        IncomingCallActivity screen = openScreen().get();
        click(screen, "Decline");
        assertTrue(notifications().isEmpty());
        assertTrue(screen.isFinishing());
        await(() -> backend.requests.size() == 2);
        assertTrue(backend.requests.contains("POST /calls/r1/decline Authorization=Bearer tok-1 {}"));

        push("kind", "ring", "ref", "test-1");
        push("kind", "ring", "ref", "r2");
        notifications().get(0).actions[0].actionIntent.send();
        notifications().get(1).actions[0].actionIntent.send();
        idle();
        assertTrue(notifications().isEmpty());
        await(() -> backend.requests.size() == 5);
        Thread.sleep(200);
        assertEquals(List.of("POST /calls/r2/decline Authorization=Bearer tok-1 {}"),
                backend.requests.stream().filter(r -> r.contains("decline") && !r.contains("r1")).toList());
    }
}
