/*
 * Base service that hands bound clients a messenger handled on the main thread and finishes each
 * start request as soon as it arrives.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.gms.iid.MessengerCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class zzb extends Service {
    @VisibleForTesting
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    MessengerCompat messenger = new MessengerCompat(new Handler(Looper.getMainLooper()) {
    });
    private final Object lock = new Object();
    private int aeD = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Releases the wake lock taken when the receiver started this service with
        // startWakefulService; without it that lock stays held.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
        // Stopping by startId ends the service only if no newer start request has come in since.
        stopSelf(startId);
        // The system will not recreate the service after killing it unless start requests are
        // still pending.
        return START_NOT_STICKY;
    }
}
