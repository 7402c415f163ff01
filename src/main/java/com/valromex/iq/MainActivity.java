/*
 * Hosts the Flutter UI and links it to native call handling through the "health/power" method
 * channel. A "ring_accept" extra arrives at launch or by new intent and is kept in
 * pendingRingAccept until the channel exists, or sent at once as "ringAccept" once it does.
 * onResume and onPause flip the shared CallNotifications.launchDirectly flag, and the receiver
 * reads it to report whether the app was in the foreground. Helper methods open the app's settings
 * or a vendor auto-start screen.
 */
package com.valromex.iq;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

import unnamed.CallNotifications;
import unnamed.MethodCallHandler;

public final class MainActivity extends FlutterActivity {
    public MethodChannel methodChannel;
    /**
     * Holds a ring-accept value that arrived before the channel could carry it.
     */
    public String pendingRingAccept;

    @Override public final void configureFlutterEngine(FlutterEngine engine) {
        super.configureFlutterEngine(engine);
        MethodChannel channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "health/power");
        this.methodChannel = channel;
        channel.setMethodCallHandler(new MethodCallHandler(this));
    }

    public final boolean openAppSettings() {
        // Opens the system details screen for this app's own package; false means no activity
        // could be started.
        boolean opened = tryStartActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName())));
        return opened;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Read before super.onCreate, because FlutterActivity sets up the engine and calls
        // configureFlutterEngine there, so the value is stored before the channel handler is
        // created.
        this.pendingRingAccept = intent != null ? intent.getStringExtra("ring_accept") : null;
        super.onCreate(savedInstanceState);
    }

    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String extra = intent.getStringExtra("ring_accept");
        if (extra == null) return;
        MethodChannel channel = this.methodChannel;
        // Once the channel exists the value goes straight to Dart; before that it replaces any
        // earlier pending value.
        if (channel != null) channel.invokeMethod("ringAccept", extra, null);
        else this.pendingRingAccept = extra;
    }

    @Override public final void onPause() {
        // Cleared before the superclass pauses, so the flag is false whenever this activity is not
        // in the foreground.
        CallNotifications.launchDirectly = false;
        super.onPause();
    }

    @Override public final void onResume() {
        super.onResume();
        CallNotifications.launchDirectly = true;
    }

    // Returns the first vendor auto-start settings screen that exists on this device.
    public final Intent findAutoStartIntent() {
        // Checks 14 package and activity pairs in this fixed order. Some packages list two
        // activities, so the second is tried if the first is absent. The first one that resolves
        // wins, and null means none exist.
        for (Pair<String, String> pair : Arrays.asList(new Pair<>("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"), new Pair<>("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"), new Pair<>("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"), new Pair<>("com.oplus.safecenter", "com.oplus.safecenter.startupapp.StartupAppListActivity"), new Pair<>("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"), new Pair<>("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"), new Pair<>("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"), new Pair<>("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"), new Pair<>("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"), new Pair<>("com.hihonor.systemmanager", "com.hihonor.systemmanager.startupmgr.ui.StartupNormalAppListActivity"), new Pair<>("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"), new Pair<>("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"), new Pair<>("com.transsion.phonemaster", "com.cyin.himgr.autostart.AutoStartActivity"), new Pair<>("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"))) {
            Intent intent = new Intent().setComponent(new ComponentName(pair.first, pair.second));
            if (intent.resolveActivityInfo(getPackageManager(), 0) != null) return intent;
        }
        return null;
    }

    public final boolean tryStartActivity(Intent intent) {
        try {
            // The new-task flag lets the same helper launch screens outside this task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure, such as no activity matching, gives false instead of an exception.
            return false;
        }
    }
}
