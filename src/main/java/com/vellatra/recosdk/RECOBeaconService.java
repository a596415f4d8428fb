package com.vellatra.recosdk;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Messenger;

import java.util.concurrent.ConcurrentHashMap;

/**
 * TargetApi only silences lint. LeScanCallback needs API 18, so this service must not run below
 * it.
 */
@TargetApi(18)
public class RECOBeaconService extends Service {
    private int rangingState = 0;

    private boolean isScanning = false;
    private final long scanDurationMillis = 1000l;
    private final long sleepDurationMillis = 10000l;
    private boolean isRangingStarted = false;
    private boolean isBackgroundMode = false;
    private boolean isFirstScan = true;
    /**
     * ConcurrentHashMap throws NullPointerException on null keys or values.
     */
    private ConcurrentHashMap<Object,Object> rangingRegions;
    private ConcurrentHashMap<Object,Object> monitoringRegions;
    private ConcurrentHashMap<String,Object> regionsByIdentifier;
    private Messenger messenger;

    private final String startScanningAction = "com.vellatra.recosdk.START_SCANNING";
    private final String stopScanningAction = "com.vellatra.recosdk.STOP_SCANNING";
    private final String callRangingListenerAction = "com.vellatra.recosdk.CALL_RANGING_LISTENER";
    private final String backgroundRangingTimeoutAction = "com.vellatra.recosdk.BACKGROUND_RANGING_TIMEOUT";
    /**
     * Field initializers run in textual order. Moved above the action strings, these intents would
     * get null actions.
     */
    private final Intent startScanningIntent = new Intent(this.startScanningAction);
    private final Intent stopScanningIntent = new Intent(this.stopScanningAction);
    private final Intent callRangingListenerIntent = new Intent(this.callRangingListenerAction);
    private final Intent backgroundRangingTimeoutIntent = new Intent(this.backgroundRangingTimeoutAction);

    private int regionCount = 0;
    private BluetoothAdapter.LeScanCallback leScanCallback;

    public RECOBeaconService() {
            // The same instance is passed twice, so ServiceHandler holds it both strongly and
            // weakly.
            this.messenger = new Messenger(new ServiceHandler(this, this));
            this.rangingRegions = new ConcurrentHashMap();
            this.monitoringRegions = new ConcurrentHashMap();
            this.regionsByIdentifier = new ConcurrentHashMap<String, Object>();
            this.leScanCallback = new LeScanCallbackImpl(this);
            }
}
