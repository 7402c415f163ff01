package com.valromex.iq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import unnamed.CallNotifications;
import unnamed.MethodCallHandler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static BinaryMessenger dart(MainActivity activity) {
        return activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    private static Object callFromDart(MainActivity activity, String method) {
        return dart(activity).callFromDart("health/power", method, null);
    }

    @Test public void launchConfiguresTheChannelAndTracksForeground() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(dart(controller.get()).handlers.get("health/power") instanceof MethodCallHandler);
        assertTrue(CallNotifications.launchDirectly);
        controller.pause();
        assertFalse(CallNotifications.launchDirectly);
    }

    @Test public void channelOpensSettingsScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(true, callFromDart(activity, "openAppSettings"));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.doctorlive.partner", settings.getDataString());

        assertEquals(false, callFromDart(activity, "openAutoStart"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ComponentName vivo = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        ComponentName oppo = new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(vivo);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(oppo);
        assertEquals(true, callFromDart(activity, "openAutoStart"));
        assertEquals(oppo, shadowOf(activity).getNextStartedActivity().getComponent());

        assertSame(BinaryMessenger.NOT_IMPLEMENTED, callFromDart(activity, "openBatterySaver"));
    }

    @Test public void launchRingAcceptIsHeldUntilDartTakesIt() {
        Intent launch = new Intent().putExtra("ring_accept", "r7");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("r7", callFromDart(activity, "takeRingAccept"));
        assertNull(callFromDart(activity, "takeRingAccept"));
        assertTrue(dart(activity).sentToDart.isEmpty());
    }

    @Test public void ringAcceptReachingRunningActivityGoesToDart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(new Intent());
        controller.newIntent(new Intent().putExtra("ring_accept", "r8"));
        MethodCall call = dart(controller.get()).sentToDart.get(0);
        assertEquals(1, dart(controller.get()).sentToDart.size());
        assertEquals("ringAccept", call.method);
        assertEquals("r8", call.arguments);
        assertNull(controller.get().pendingRingAccept);
    }
}
