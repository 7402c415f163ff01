package com.valromex.iq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import unnamed.BackendStandIn;

/** What the tests and the start share: ring pushes as the push service sends them, and what they lead to. */
final class Rings {
    static final String PUSH = "com.google.android.c2dm.intent.RECEIVE";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void pointAppAt(BackendStandIn backend) {
        app().getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putString("flutter.api_base", backend.baseAddress()).putString("flutter.token", "tok-1").commit();
    }

    /** Broadcasts a push with the given key, value pairs as string extras. */
    static void push(String... extras) {
        Intent intent = new Intent(PUSH);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        app().sendBroadcast(intent);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Notification> notifications() {
        List<Notification> shown = new ArrayList<>();
        for (var n : app().getSystemService(NotificationManager.class).getActiveNotifications()) shown.add(n.getNotification());
        return shown;
    }

    /** Whether the last ring's pending broadcast result has been finished. */
    static boolean ringFinished() {
        BroadcastReceiver receiver = shadowOf(app()).getReceiversForIntent(new Intent(PUSH)).get(0);
        return shadowOf(shadowOf(receiver).getOriginalPendingResult()).getFuture().isDone();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle();
    }
}
