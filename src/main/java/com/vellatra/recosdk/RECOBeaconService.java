/*
 * Runs a repeating Bluetooth LE scan cycle and reports each sighting to one client messenger. A
 * client binds and sends a message to ServiceHandler, which stores the message's replyTo as
 * rangingListener, sets isRangingStarted and broadcasts the start action. startScanning and
 * stopScanning schedule each other's broadcasts on the main-thread handler, and these reach the
 * scanningReceiver registered in onCreate for those two actions. Sightings come through
 * LeScanCallbackImpl into onSighting, and onDestroy stops the scan, clears pending broadcasts and
 * unregisters the receiver.
 */
package com.vellatra.recosdk;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

/**
 * TargetApi only silences lint for calls such as startLeScan that need API 18; it does not stop
 * the service from running on older devices.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class RECOBeaconService extends Service {
    private int rangingState = 0;

    private boolean isScanning = false;
    /**
     * postDelayed takes milliseconds, so each cycle scans for 1000 ms and then sleeps 10000 ms
     * before the next start broadcast, about 11 seconds per cycle.
     */
    private final long scanDurationMillis = 1000l;
    private final long sleepDurationMillis = 10000l;
    /**
     * Package-private so ServiceHandler can set it; stopScanning checks it to decide whether to
     * schedule the next scan.
     */
    boolean isRangingStarted = false;
    private boolean isBackgroundMode = false;
    private boolean isFirstScan = true;
    private ConcurrentHashMap<Object,Object> rangingRegions;
    private ConcurrentHashMap<Object,Object> monitoringRegions;
    private ConcurrentHashMap<String,Object> regionsByIdentifier;
    private Messenger messenger;

    final String startScanningAction = "com.vellatra.recosdk.START_SCANNING";
    private final String stopScanningAction = "com.vellatra.recosdk.STOP_SCANNING";
    private final String callRangingListenerAction = "com.vellatra.recosdk.CALL_RANGING_LISTENER";
    private final String backgroundRangingTimeoutAction = "com.vellatra.recosdk.BACKGROUND_RANGING_TIMEOUT";
    /**
     * Package-private because ServiceHandler broadcasts this intent to begin the cycle.
     */
    final Intent startScanningIntent = new Intent(this.startScanningAction);
    private final Intent stopScanningIntent = new Intent(this.stopScanningAction);
    private final Intent callRangingListenerIntent = new Intent(this.callRangingListenerAction);
    private final Intent backgroundRangingTimeoutIntent = new Intent(this.backgroundRangingTimeoutAction);

    private int regionCount = 0;
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private final ScanningReceiver scanningReceiver = new ScanningReceiver(this);
    /**
     * Both delayed broadcasts are posted here, which lets onDestroy cancel all of them in one
     * call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by the replyTo of each message ServiceHandler receives, so only the most recent
     * sender gets sightings.
     */
    Messenger rangingListener;

    public RECOBeaconService() {
            // ServiceHandler uses the default Handler constructor, so it runs on the looper of the
            // thread that creates this service.
            this.messenger = new Messenger(new ServiceHandler(this, this));
            this.rangingRegions = new ConcurrentHashMap();
            this.monitoringRegions = new ConcurrentHashMap();
            this.regionsByIdentifier = new ConcurrentHashMap<String, Object>();
            this.leScanCallback = new LeScanCallbackImpl(this);
            }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        // Registers for both actions so the broadcasts posted by startScanning and stopScanning
        // reach scanningReceiver; onDestroy unregisters it.
        IntentFilter filter = new IntentFilter(startScanningAction);
        filter.addAction(stopScanningAction);
        registerReceiver(scanningReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Stops any active scan first; if ranging has started, this posts one more start
        // broadcast, which the next line then removes.
        stopScanning();
        // Removes every pending start and stop broadcast so none fires after the service is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(scanningReceiver);
    }

    void startScanning() {
        BluetoothAdapter.getDefaultAdapter().startLeScan(leScanCallback);
        isScanning = true;
        // Each start schedules exactly one stop broadcast, ending the scan window after 1000 ms.
        handler.postDelayed(() -> sendBroadcast(stopScanningIntent), scanDurationMillis);
    }

    void stopScanning() {
        // This guard makes repeated stops harmless and keeps a stop that arrives with no scan
        // running from scheduling another start.
        if (!isScanning) {
            return;
        }
        BluetoothAdapter.getDefaultAdapter().stopLeScan(leScanCallback);
        isScanning = false;
        // Only while ranging is started does the cycle continue: the start broadcast fires after
        // the 10000 ms sleep.
        if (isRangingStarted) {
            handler.postDelayed(() -> sendBroadcast(startScanningIntent), sleepDurationMillis);
        }
    }

    void onSighting(BluetoothDevice device, int rssi) {
        try {
            // The message has what set to 0, the RSSI in arg1 and the BluetoothDevice as obj;
            // BluetoothDevice is Parcelable, so it can be delivered across processes.
            rangingListener.send(Message.obtain(null, 0, rssi, 0, device));
        } catch (RemoteException e) {
            // A RemoteException means the listener's process is gone; the sighting is logged and
            // dropped, and scanning goes on.
            Log.w("RECOBeaconService", "The ranging listener is gone", e);
        }
    }
}
