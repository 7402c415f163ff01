/*
 * Posts and withdraws incoming-call notifications, and gathers small static wrappers around
 * platform calls for receivers, notification builders, bitmap sizing, location accuracy, menu
 * items and file moves. showIncomingCallNotification creates the channel on first use, derives
 * per-call request codes from the call reference, builds a call-style notification with
 * full-screen, accept and decline intents, posts it and records the call in CallRegistry.
 * cancelCallNotification repeats the same id arithmetic to remove it and also closes a matching
 * IncomingCallActivity. declineCall cancels first, then reports the decline on a background
 * thread, and the volatile launchDirectly flag decides whether the call screen is also started at
 * once.
 */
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
import android.media.AudioManager;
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
    /**
     * Read only at the end of showIncomingCallNotification; being volatile, a write made on
     * another thread is seen by that read.
     */
    public static volatile boolean launchDirectly;

    /**
     * Passes RECEIVER_EXPORTED so broadcasts from other apps can reach the receiver;
     * registerReceiver below passes 0 as the flags instead.
     */
    public static Intent registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null, Context.RECEIVER_EXPORTED);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null, 0);
    }

    /**
     * ref must be non-null, because its hashCode picks the notification id and request codes.
     */
    public static void showIncomingCallNotification(Context context, String ref, String name, boolean video, boolean english) {
        // The channel block runs only when no channel with this id exists, so once created, its
        // sound, importance and vibration stay as first set even if these lines change.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager.getNotificationChannel("dl_incoming_calls") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("dl_incoming_calls", "المكالمات الواردة · Incoming calls", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("مكالمات الطبيب");
                notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[0]);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // Per-call id base: +7000 notification/full-screen, +7001 accept, +7002 decline.
        int idBase = ref.hashCode() & 65535;
        // Masking keeps the low 16 bits, so the base lies in 0..65535 and the id in 7000..72535;
        // for example a hash of 0x12345 gives base 0x2345 = 9029 and id 16029, and refs whose
        // hashes share those low bits share all three codes.
        int notificationId = idBase + 7000;
        Intent intent = new Intent(context, IncomingCallActivity.class);
        intent.putExtra("ref", ref);
        intent.putExtra("name", name);
        intent.putExtra("video", video);
        intent.putExtra("en", english);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // One PendingIntent serves as both content and full-screen intent; FLAG_UPDATE_CURRENT
        // replaces the extras when the same request code is reused.
        PendingIntent screenPendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Accept opens MainActivity instead of the call screen, and createAcceptIntent puts ref
        // into the action string, so accept intents for different calls never match each other.
        PendingIntent acceptPendingIntent = PendingIntent.getActivity(context, idBase + 7001, createAcceptIntent(context, ref), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Decline is sent as a broadcast to CallActionReceiver, so declining opens no activity.
        Intent declineIntent = new Intent(context, CallActionReceiver.class).setAction("dl.ring.decline").putExtra("ref", ref);
        PendingIntent declinePendingIntent = PendingIntent.getBroadcast(context, idBase + 7002, declineIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PersonBuilder personBuilder = new PersonBuilder();
        // A null or empty name falls back to a generic caller label; english selects the language
        // here and in callType below.
        personBuilder.name = TextUtils.isEmpty(name) ? english ? "Your doctor" : "طبيبك" : name;
        personBuilder.important = true;
        Person caller = personBuilder.build();
        String callType = video
                ? english ? "Video call · Medora" : "مكالمة فيديو · Medora"
                : english ? "Voice call · Medora" : "مكالمة صوتية · Medora";
        NotificationCompatBuilder builder = new NotificationCompatBuilder(context, "dl_incoming_calls");
        builder.notification.icon = R.drawable.ic_stat_live;
        builder.contentTitle = NotificationCompatBuilder.limitCharSequenceLength(caller.name);
        builder.contentText = NotificationCompatBuilder.limitCharSequenceLength(callType);
        builder.category = "call";
        builder.priority = Notification.PRIORITY_MAX;
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        // 45000 ms is 45 seconds.
        builder.timeout = 45000L;
        builder.color = -10794840;
        // Sound and audio attributes are also set on the notification itself, both routed to the
        // ring stream, in addition to the channel's settings.
        Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        Notification notification = builder.notification;
        notification.sound = ringtone;
        notification.audioStreamType = AudioManager.STREAM_RING;
        notification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setLegacyStreamType(AudioManager.STREAM_RING).build();
        builder.notification.vibrate = new long[0];
        builder.contentIntent = screenPendingIntent;
        builder.fullScreenIntent = screenPendingIntent;
        // Goes with a full-screen intent.
        builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
        // forIncomingCall takes the decline intent before the accept intent; isVideo is set
        // afterwards but before setStyle.
        CallStyle callStyle = CallStyle.forIncomingCall(caller, declinePendingIntent, acceptPendingIntent);
        callStyle.isVideo = video;
        builder.setStyle(callStyle);
        Notification callNotification = builder.build();
        // Keep ringing until the user reacts.
        callNotification.flags |= Notification.FLAG_INSISTENT;
        // A SecurityException from notify is swallowed, so the call is still registered and the
        // direct launch still attempted even when nothing was posted.
        try {
            new NotificationManagerCompat(context).notify(null, notificationId, callNotification);
        } catch (SecurityException unused) {
        }
        // Registered after posting so that cancelCallNotification's CallRegistry.remove finds an
        // entry for this ref.
        CallRegistry.register(context, ref);
        // With launchDirectly set, the same intent also starts the call screen at once; any
        // exception from startActivity is ignored.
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

    /**
     * Putting ref in the action keeps intents for different calls distinct, since extras alone do
     * not make two intents differ when PendingIntents are matched.
     */
    public static Intent createAcceptIntent(Context context, String ref) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("dl.ring.accept.".concat(ref));
        intent.putExtra("ring_accept", ref);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Recomputes the id from showIncomingCallNotification (low 16 bits of ref.hashCode() plus
     * 7000) to cancel that notification; the second cancel targets tag "ring_" plus ref with id 0,
     * which this class never posts.
     */
    public static void cancelCallNotification(Context context, String ref) {
        CallRegistry.remove(ref);
        new NotificationManagerCompat(context).cancel((ref.hashCode() & 65535) + 7000, null);
        new NotificationManagerCompat(context).cancel(0, "ring_".concat(ref));
        // The activity is held only through a Reference that may already be cleared; finish runs
        // on its UI thread only when it is showing this same call.
        Reference reference = IncomingCallActivity.currentActivity;
        if (reference != null) {
            IncomingCallActivity incomingCallActivity = (IncomingCallActivity) reference.get();
            if (incomingCallActivity != null && Objects.equals(incomingCallActivity.callRef, ref)) {
                incomingCallActivity.runOnUiThread(incomingCallActivity::finish);
            }
        }
    }

    /**
     * Refs starting with "test-" are cleared locally only; any other ref also gets a POST to
     * /calls/<ref>/decline with an empty JSON body on a new thread, which holds the application
     * context rather than the caller's context.
     */
    public static void declineCall(Context context, String ref) {
        cancelCallNotification(context, ref);
        if (!ref.startsWith("test-")) {
            String path = "/calls/" + ref + "/decline";
            JSONObject body = new JSONObject();
            Context applicationContext = context.getApplicationContext();
            new Thread(new JsonPostRunnable(path, true, applicationContext, null, body)).start();
        }
    }

    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    /**
     * Bytes per pixel: ALPHA_8 gives 1, RGB_565 and ARGB_4444 give 2, the config from
     * BitmapConfigUtil.getHardwareConfig() gives 8 on API 26+, and every other config gives 4.
     */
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

    /**
     * HARDWARE bitmaps exist only from API 26, so older versions get ARGB_8888.
     */
    public static Bitmap.Config getDefaultBitmapConfig() {
        if (Build.VERSION.SDK_INT >= 26) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /**
     * Replaces target if it exists; an IOException becomes false instead of being thrown.
     */
    public static boolean moveFile(File source, File target) {
        try {
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void setAllowDataType(RemoteInput.Builder builder, String mimeType) {
        builder.setAllowDataType(mimeType, true);
    }

    public static void setAlphabeticShortcut(MenuItem menuItem, char alphaChar, int alphaModifiers) {
        menuItem.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static void setBadgeIconTypeNone(Notification.Builder builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static void setColorized(Notification.Builder builder, boolean colorize) {
        builder.setColorized(colorize);
    }

    public static void setContentDescription(MenuItem menuItem, CharSequence contentDescription) {
        menuItem.setContentDescription(contentDescription);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder, int groupAlertBehavior) {
        builder.setGroupAlertBehavior(groupAlertBehavior);
    }

    public static void setIconTint(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static void setNumericShortcut(MenuItem menuItem, char numericChar, int numericModifiers) {
        menuItem.setNumericShortcut(numericChar, numericModifiers);
    }

    public static void setSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void setShortcutId(Notification.Builder builder, String shortcutId) {
        builder.setShortcutId(shortcutId);
    }

    public static void setTimeoutAfter(Notification.Builder builder, long durationMs) {
        builder.setTimeoutAfter(durationMs);
    }

    public static void setTooltipText(MenuItem menuItem, CharSequence tooltipText) {
        menuItem.setTooltipText(tooltipText);
    }

    public static void createNotificationChannel(NotificationManager notificationManager, NotificationChannel notificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /**
     * For each of two bit groups, mask 3 and mask 12, compared separately, ORs change's bits into
     * delta when they differ from base's; for example base 1 and change 2 in the mask-3 group
     * gives delta |= 2, and bits already set in delta are never cleared.
     */
    public static void mergeScreenLayoutFlags(Configuration base, Configuration change, Configuration delta) {
        int screenLayout = ConfigurationCompat.getScreenLayout(base) & 3;
        int screenLayout2 = ConfigurationCompat.getScreenLayout(change) & 3;
        if (screenLayout != screenLayout2) {
            ConfigurationCompat.setScreenLayout(delta, ConfigurationCompat.getScreenLayout(delta) | screenLayout2);
        }
        int screenLayout3 = ConfigurationCompat.getScreenLayout(base) & 12;
        int screenLayout4 = ConfigurationCompat.getScreenLayout(change) & 12;
        if (screenLayout3 != screenLayout4) {
            ConfigurationCompat.setScreenLayout(delta, ConfigurationCompat.getScreenLayout(delta) | screenLayout4);
        }
    }

    /**
     * Prefers getAllocationByteCount; if that throws, it estimates width × height × bytes per
     * pixel, e.g. a 100×50 RGB_565 bitmap gives 100 × 50 × 2 = 10000. A recycled bitmap throws
     * IllegalStateException instead.
     */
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

    /**
     * Looks up the channel by id only; the result is null when no channel with that id exists.
     */
    public static NotificationChannel getCallkitChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("callkit_incoming_channel_id_v2");
    }
}
