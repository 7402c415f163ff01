package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;

import com.doctorlive.partner.R;
import com.valromex.iq.CallActionReceiver;
import com.valromex.iq.IncomingCallActivity;
import com.valromex.iq.MainActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Objects;

import org.json.JSONObject;

public abstract class CallNotifications {
    public static volatile boolean launchDirectly;

    // Flag 2 is RECEIVER_EXPORTED.
    public static Intent registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null, 2);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null, 0);
    }

    public static void showIncomingCallNotification(Context context, String str, String str2, boolean z, boolean z2) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
            if (notificationManager.getNotificationChannel("dl_incoming_calls") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("dl_incoming_calls", "المكالمات الواردة · Incoming calls", 4);
                notificationChannel.setDescription("مكالمات الطبيب");
                notificationChannel.setSound(RingtoneManager.getDefaultUri(1), new AudioAttributes.Builder().setUsage(6).setContentType(4).build());
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[0]);
                notificationChannel.setLockscreenVisibility(1);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // Per-call id base: +7000 notification/full-screen, +7001 accept, +7002 decline.
        int hashCode = str.hashCode() & 65535;
        int i = hashCode + 7000;
        Intent intent = new Intent(context, IncomingCallActivity.class);
        intent.putExtra("ref", str);
        intent.putExtra("name", str2);
        intent.putExtra("video", z);
        intent.putExtra("en", z2);
        intent.setFlags(335806464);
        PendingIntent activity = PendingIntent.getActivity(context, i, intent, 201326592);
        PendingIntent activity2 = PendingIntent.getActivity(context, hashCode + 7001, createAcceptIntent(context, str), 201326592);
        Intent putExtra = new Intent(context, CallActionReceiver.class).setAction("dl.ring.decline").putExtra("ref", str);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, hashCode + 7002, putExtra, 201326592);
        PersonBuilder personBuilder = new PersonBuilder();
        personBuilder.name = TextUtils.isEmpty(str2) ? z2 ? "Your doctor" : "طبيبك" : str2;
        personBuilder.important = true;
        Person build = personBuilder.build();
        String str3 = z
                ? z2 ? "Video call · Medora" : "مكالمة فيديو · Medora"
                : z2 ? "Voice call · Medora" : "مكالمة صوتية · Medora";
        NotificationCompatBuilder builder = new NotificationCompatBuilder(context, "dl_incoming_calls");
        builder.notification.icon = R.drawable.ic_stat_live;
        builder.contentTitle = NotificationCompatBuilder.limitCharSequenceLength(build.name);
        builder.contentText = NotificationCompatBuilder.limitCharSequenceLength(str3);
        builder.category = "call";
        builder.priority = 2;
        builder.visibility = 1;
        // Ongoing, not auto-cancelled.
        builder.setFlag(2, true);
        builder.setFlag(16, false);
        builder.timeout = 45000L;
        builder.color = -10794840;
        Uri defaultUri = RingtoneManager.getDefaultUri(1);
        Notification notification = builder.notification;
        notification.sound = defaultUri;
        notification.audioStreamType = 2;
        notification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setLegacyStreamType(2).build();
        builder.notification.vibrate = new long[0];
        builder.contentIntent = activity;
        builder.fullScreenIntent = activity;
        // High-priority flag that goes with a full-screen intent.
        builder.setFlag(128, true);
        CallStyle callStyle = CallStyle.forIncomingCall(build, broadcast, activity2);
        callStyle.isVideo = z;
        builder.setStyle(callStyle);
        Notification build2 = builder.build();
        // FLAG_INSISTENT: keep ringing until the user reacts.
        build2.flags |= 4;
        try {
            new NotificationManagerCompat(context).notify(null, i, build2);
        } catch (SecurityException unused) {
        }
        CallRegistry.register(context, str);
        if (launchDirectly) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static Intent createAcceptIntent(Context context, String str) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("dl.ring.accept.".concat(str));
        intent.putExtra("ring_accept", str);
        intent.setFlags(872415232);
        return intent;
    }

    public static void cancelCallNotification(Context context, String str) {
        CallRegistry.remove(str);
        new NotificationManagerCompat(context).cancel((str.hashCode() & 65535) + 7000, null);
        new NotificationManagerCompat(context).cancel(0, "ring_".concat(str));
        Reference reference = IncomingCallActivity.currentActivity;
        if (reference != null) {
            IncomingCallActivity incomingCallActivity = (IncomingCallActivity) reference.get();
            if (incomingCallActivity != null && Objects.equals(incomingCallActivity.callRef, str)) {
                incomingCallActivity.runOnUiThread(incomingCallActivity::finish);
            }
        }
    }

    public static void declineCall(Context context, String str) {
        cancelCallNotification(context, str);
        if (!str.startsWith("test-")) {
            String join = "/calls/" + str + "/decline";
            JSONObject jSONObject = new JSONObject();
            Context applicationContext = context.getApplicationContext();
            new Thread(new JsonPostRunnable(join, true, applicationContext, null, jSONObject)).start();
        }
    }

    public static float getBearingAccuracy(Location location) {
        float bearingAccuracyDegrees;
        bearingAccuracyDegrees = location.getBearingAccuracyDegrees();
        return bearingAccuracyDegrees;
    }

    public static final int getBytesPerPixel(Bitmap.Config config) {
        int i;
        if (config == Bitmap.Config.ALPHA_8) {
            i = 1;
        } else if (config == Bitmap.Config.RGB_565) {
            i = 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            i = 2;
        } else if (Build.VERSION.SDK_INT < 26) {
            i = 4;
        } else if (config == BitmapConfigUtil.getHardwareConfig()) {
            i = 8;
        } else {
            i = 4;
        }
        return i;
    }

    public static Bitmap.Config getDefaultBitmapConfig() {
        if (Build.VERSION.SDK_INT >= 26) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    public static float getSpeedAccuracy(Location location) {
        float speedAccuracyMetersPerSecond;
        speedAccuracyMetersPerSecond = location.getSpeedAccuracyMetersPerSecond();
        return speedAccuracyMetersPerSecond;
    }

    public static float getVerticalAccuracy(Location location) {
        float verticalAccuracyMeters;
        verticalAccuracyMeters = location.getVerticalAccuracyMeters();
        return verticalAccuracyMeters;
    }

    public static boolean hasBearingAccuracy(Location location) {
        boolean hasBearingAccuracy;
        hasBearingAccuracy = location.hasBearingAccuracy();
        return hasBearingAccuracy;
    }

    public static boolean hasSpeedAccuracy(Location location) {
        boolean hasSpeedAccuracy;
        hasSpeedAccuracy = location.hasSpeedAccuracy();
        return hasSpeedAccuracy;
    }

    public static boolean hasVerticalAccuracy(Location location) {
        boolean hasVerticalAccuracy;
        hasVerticalAccuracy = location.hasVerticalAccuracy();
        return hasVerticalAccuracy;
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    public static boolean moveFile(File file, File file2) {
        try {
            Files.move(file.toPath(), file2.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void setAllowDataType(RemoteInput.Builder builder, String str) {
        builder.setAllowDataType(str, true);
    }

    public static void setAlphabeticShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setAlphabeticShortcut(c, i);
    }

    public static void setBadgeIconTypeNone(Notification.Builder builder) {
        builder.setBadgeIconType(0);
    }

    public static void setColorized(Notification.Builder builder, boolean z) {
        builder.setColorized(z);
    }

    public static void setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder, int i) {
        builder.setGroupAlertBehavior(i);
    }

    public static void setIconTint(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static void setNumericShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setNumericShortcut(c, i);
    }

    public static void setSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void setShortcutId(Notification.Builder builder, String str) {
        builder.setShortcutId(str);
    }

    public static void setTimeoutAfter(Notification.Builder builder, long j) {
        builder.setTimeoutAfter(j);
    }

    public static void setTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    public static void createNotificationChannel(NotificationManager notificationManager, NotificationChannel notificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static Notification.Builder createNotificationBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    public static void mergeScreenLayoutFlags(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        int screenLayout = ConfigurationCompat.getScreenLayout(configuration) & 3;
        int screenLayout2 = ConfigurationCompat.getScreenLayout(configuration2) & 3;
        if (screenLayout != screenLayout2) {
            ConfigurationCompat.setScreenLayout(configuration3, ConfigurationCompat.getScreenLayout(configuration3) | screenLayout2);
        }
        int screenLayout3 = ConfigurationCompat.getScreenLayout(configuration) & 12;
        int screenLayout4 = ConfigurationCompat.getScreenLayout(configuration2) & 12;
        if (screenLayout3 != screenLayout4) {
            ConfigurationCompat.setScreenLayout(configuration3, ConfigurationCompat.getScreenLayout(configuration3) | screenLayout4);
        }
    }

    public static final int getBitmapAllocationSize(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (Exception e) {
            }
            return getBytesPerPixel(bitmap.getConfig()) * (bitmap.getWidth() * bitmap.getHeight());
        }
        throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + "" + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
    }

    public static NotificationChannel getCallkitChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("callkit_incoming_channel_id_v2");
    }
}
