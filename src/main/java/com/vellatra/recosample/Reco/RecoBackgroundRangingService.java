/*
 * Service that stores scan, sleep and expiration durations and a notification id, and cannot be
 * bound because onBind returns null.
 */
package com.vellatra.recosample.Reco;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RecoBackgroundRangingService extends Service {
    private long mScanDuration = 5000L;
    private long mSleepDuration = 30000L;

    private long mRegionExpirationTime = 60000L;

    private int mNotificationID = 9999;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
