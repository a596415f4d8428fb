package com.vellatra.recosample.Reco;

import android.app.Service;

public class RecoBackgroundRangingService extends Service {
    private long mScanDuration = 5000L;
    /**
     * The sleep is six times the scan: 30000 against 5000.
     */
    private long mSleepDuration = 30000L;

    private long mRegionExpirationTime = 60000L;

    private int mNotificationID = 9999;

}
