/*
 * Shows a full-screen incoming-call screen over the lock screen, built entirely in code from the
 * intent's "ref", "name", "video" and "en" extras. onCreate and onNewIntent both call setupCallUi,
 * which rebuilds the whole view tree, records the call reference, registers this instance in the
 * static weak handle and restarts a 45-second auto-finish timer. Decline and answer buttons hand
 * an index to CallActionListener, and onDestroy cancels the timer and clears the handle. Text is
 * English or Arabic depending on the "en" extra.
 */
package com.valromex.iq;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import unnamed.ActionCallback;
import unnamed.CallActionListener;
import unnamed.StringChecks;

public final class IncomingCallActivity extends Activity {
    /**
     * Weak handle to the instance showing the current call, set on every UI setup. onDestroy
     * clears it only while it still points to that instance, so a newer screen keeps its entry.
     */
    public static WeakReference<IncomingCallActivity> currentActivity;
    /**
     * Reference of the call on screen, copied from the "ref" extra on each setup; it stays empty
     * until the first valid intent.
     */
    public String callRef = "";
    public boolean active;
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lock-screen and wake methods exist only from API 27; the window flags below are also
        // added on every version.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.parseColor("#1E1640"));
        setupCallUi();
    }

    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setupCallUi();
    }

    /**
     * Runs on first creation and again for each new intent, so every call replaces the previous
     * layout and timer instead of stacking them.
     */
    public final void setupCallUi() {
        String ref = getIntent().getStringExtra("ref");
        // Without a call reference there is nothing to show, so the screen closes at once.
        if (ref == null) { finish(); return; }
        callRef = ref;
        currentActivity = new WeakReference<>(this);
        String name = getIntent().getStringExtra("name");
        if (name == null) name = "";
        // A missing or blank caller name falls back to a fixed Arabic label whatever the language
        // flag says.
        if (StringChecks.isBlank(name)) name = "طبيبك";
        // Video is the default when the extra is absent, and English is off unless requested.
        boolean isVideo = getIntent().getBooleanExtra("video", true);
        boolean isEn = getIntent().getBooleanExtra("en", false);

        FrameLayout root = new FrameLayout(this);
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#3F2F86"), Color.parseColor("#1E1640")});
        root.setBackground(bg);
        root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        LinearLayout top = new LinearLayout(this);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setGravity(Gravity.CENTER_HORIZONTAL);
        top.setPadding(dp(24), dp(96), dp(24), 0);
        top.addView(tv("عيادة المثال / Example Clinic", 14.0f, Color.parseColor("#B9AEEA"), false));

        FrameLayout avatarWrap = new FrameLayout(this);
        View ring = new View(this);
        GradientDrawable ringDrawable = new GradientDrawable();
        ringDrawable.setShape(GradientDrawable.OVAL);
        ringDrawable.setStroke(dp(2), Color.parseColor("#55FFFFFF"));
        ring.setBackground(ringDrawable);
        avatarWrap.addView(ring, new FrameLayout.LayoutParams(dp(150), dp(150), Gravity.CENTER));

        // Trim whitespace from both ends of the name to pick its first letter.
        int start = 0;
        int end = name.length() - 1;
        boolean movedToInitial = false;
        // Scans from the front until a non-space character, then from the back. Both
        // Character.isWhitespace and isSpaceChar count, so Unicode spaces are trimmed too. For "
        // Sara " start ends at 2 and end at 5.
        while (start <= end) {
            char c = movedToInitial ? name.charAt(end) : name.charAt(start);
            boolean isWs = Character.isWhitespace(c) || Character.isSpaceChar(c);
            if (!movedToInitial) {
                if (!isWs) movedToInitial = true;
                else start++;
            } else if (!isWs) break;
            else end--;
        }
        // If every character was a space, start passes end and the slice is empty rather than
        // failing.
        String trimmed = name.subSequence(start, end + 1).toString();
        // Math.min keeps this valid for an empty trimmed name, giving an empty initial. "Sara"
        // gives "S".
        String initial = trimmed.substring(0, Math.min(1, trimmed.length()));
        TextView avatarText = tv(initial, 46.0f, Color.WHITE, true);
        GradientDrawable avatarBg = new GradientDrawable();
        avatarBg.setShape(GradientDrawable.OVAL);
        avatarBg.setColor(Color.parseColor("#5B48A8"));
        avatarText.setBackground(avatarBg);
        avatarWrap.addView(avatarText, new FrameLayout.LayoutParams(dp(112), dp(112), Gravity.CENTER));

        LinearLayout.LayoutParams avatarLp = new LinearLayout.LayoutParams(dp(170), dp(170));
        avatarLp.topMargin = dp(36);
        top.addView(avatarWrap, avatarLp);

        // The ring grows from 78% to 112% while fading to invisible, every 1.5 seconds, repeating
        // until the view is discarded.
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(ring,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.78f, 1.12f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.78f, 1.12f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f));
        pulse.setDuration(1500L);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();

        TextView nameText = tv(name, 30.0f, Color.WHITE, true);
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        nameLp.topMargin = dp(22);
        top.addView(nameText, nameLp);

        // Four captions are possible: video or voice, each in English or Arabic.
        String status = isVideo
            ? (isEn ? "Incoming video call…" : "مكالمة فيديو واردة…")
            : (isEn ? "Incoming voice call…" : "مكالمة صوتية واردة…");
        TextView statusText = tv(status, 17.0f, Color.parseColor("#D9D3F5"), false);
        LinearLayout.LayoutParams statusLp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        statusLp.topMargin = dp(8);
        top.addView(statusText, statusLp);

        TextView note = tv(isEn ? "Private · not recorded" : "مشفّرة وما تنسجل", 13.0f, Color.parseColor("#9C92D6"), false);
        LinearLayout.LayoutParams noteLp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        noteLp.topMargin = dp(10);
        top.addView(note, noteLp);

        root.addView(top, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP));

        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.CENTER);
        actions.setPadding(dp(24), 0, dp(24), dp(72));
        // Each button gets zero width and weight 1, so the two split the row equally. Index 0 is
        // passed for decline and 1 for answer.
        actions.addView(createActionButton(isEn ? "Decline" : "رفض", "#E5483D", android.R.drawable.ic_menu_close_clear_cancel,
                new CallActionListener(this, 0)), new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.0f));
        actions.addView(createActionButton(isEn ? "Answer" : "رد", "#2BB673", android.R.drawable.ic_menu_call,
                new CallActionListener(this, 1)), new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.0f));
        root.addView(actions, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        Handler timeoutHandler = this.timeoutHandler;
        // Clearing earlier callbacks first means a repeated setup restarts the 45-second countdown
        // instead of leaving an older finish pending.
        timeoutHandler.removeCallbacksAndMessages(null);
        // If neither button is pressed, the screen closes itself after 45 seconds.
        timeoutHandler.postDelayed(this::finish, 45_000L);
    }

    /**
     * Builds a round coloured button with a white-tinted icon and a label underneath. The whole
     * box is returned so the caller sets its width.
     */
    public final LinearLayout createActionButton(String label, String colorHex, int iconRes, ActionCallback action) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);

        FrameLayout button = new FrameLayout(this);
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setShape(GradientDrawable.OVAL);
        buttonBg.setColor(Color.parseColor(colorHex));
        button.setBackground(buttonBg);
        button.setClickable(true);
        button.setFocusable(true);
        // The click goes straight to the supplied callback; this class does no other handling.
        button.setOnClickListener(view -> action.invoke());
        // The label doubles as the accessibility description, so screen readers announce Decline
        // or Answer.
        button.setContentDescription(label);

        ImageView icon = new ImageView(this);
        icon.setImageResource(iconRes);
        icon.setColorFilter(Color.WHITE);
        button.addView(icon, new FrameLayout.LayoutParams(dp(34), dp(34), Gravity.CENTER));
        box.addView(button, new LinearLayout.LayoutParams(dp(76), dp(76)));

        TextView text = tv(label, 15.0f, Color.WHITE, true);
        LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        labelLp.topMargin = dp(10);
        box.addView(text, labelLp);
        return box;
    }

    // Back is ignored while the call screen is shown.
    @Override public final void onBackPressed() {
    }

    @Override public final void onDestroy() {
        // Drops the pending auto-finish so it cannot fire after destruction.
        timeoutHandler.removeCallbacksAndMessages(null);
        WeakReference<IncomingCallActivity> weakReference = currentActivity;
        if ((weakReference != null ? weakReference.get() : null) == this) currentActivity = null;
        super.onDestroy();
    }

    public final TextView tv(String text, float size, int color, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    public final int dp(int value) {
        // Converts dp to pixels by screen density and truncates the result. At density 2.75,
        // dp(24) gives 66 and dp(2) gives 5 rather than 5.5.
        return (int) (((float) value) * getResources().getDisplayMetrics().density);
    }
}
