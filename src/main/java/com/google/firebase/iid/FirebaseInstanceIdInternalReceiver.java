/*
 * Turns each received broadcast into a new intent that keeps only the original action, limited to
 * this app's package, and starts the matching service while holding a wake lock.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.LinkedList;
import java.util.Queue;

public final class FirebaseInstanceIdInternalReceiver extends WakefulBroadcastReceiver {
    private static final Queue<Intent> bhs = new LinkedList();
    private static final Queue<Intent> bht = new LinkedList();

    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, new Intent(intent.getAction()).setPackage(context.getPackageName()));
    }
}
