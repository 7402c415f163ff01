package com.valromex.iq;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CallNotifications;

/**
 * Receives the call notification's Decline action.
 */
public final class CallActionReceiver extends BroadcastReceiver {
    @Override public final void onReceive(Context context, Intent intent) {
        if ("dl.ring.decline".equals(intent.getAction())) {
            CallNotifications.declineCall(context, intent.getStringExtra("ref"));
        }
    }
}
