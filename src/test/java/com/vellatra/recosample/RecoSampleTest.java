/*
 * Robolectric tests that drive the sample app and its beacon SDK through the Android framework:
 * the launcher intent, activity setup, manifest-resolved Firebase services, the Firebase internal
 * receiver and the beacon service's scan cycle. Services are resolved from an intent through the
 * PackageManager and then built by reflection, so a test fails if the manifest stops routing an
 * action. Simulated time moves only when the main looper is idled, so posted messages and delayed
 * scan toggles run only inside after() and scanningAfter().
 */
package com.vellatra.recosample;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceIdInternalReceiver;
import com.vellatra.recosample.AllStore.AllStoreDetailActivity;
import com.vellatra.recosample.Near.NearStoreReservation;
import com.vellatra.recosample.Near.NearStoreReservation2;
import com.vellatra.recosample.PushNotification.FirebaseInstanceIDService;
import com.vellatra.recosdk.RECOBeaconService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RecoSampleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageManager packageManager = app.getPackageManager();

    /** README's start command. */
    @Test
    public void launcherOpensMainActivity() throws Exception {
        // This is null when no activity declares the launcher category, and the next line then
        // throws NullPointerException.
        Intent launch = packageManager.getLaunchIntentForPackage(app.getPackageName());
        Class<?> screen = Class.forName(launch.getComponent().getClassName());
        // setup() runs create through resume, so isFinishing() below checks that the screen did
        // not finish itself during start-up.
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof MainActivity);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void screensOpenWithTheirAppBar() {
        for (Class<? extends AppCompatActivity> screen : Arrays.asList(
                AllStoreDetailActivity.class, NearStoreReservation.class, NearStoreReservation2.class)) {
            assertNotNull(Robolectric.buildActivity(screen).setup().get().getSupportActionBar());
        }
    }

    @Test
    public void firebaseServicesStartForTheirActionAndBind() throws Exception {
        for (String action : new String[] {"com.google.firebase.MESSAGING_EVENT", "com.google.firebase.INSTANCE_ID_EVENT"}) {
            // setPackage limits resolution to this app's own services.
            Intent intent = new Intent(action).setPackage(app.getPackageName());
            ServiceController<? extends Service> service = startedService(intent);
            // startedService passes start id 1, so this checks that the service stopped itself
            // with the id it was started with.
            assertEquals(1, shadowOf(service.get()).getStopSelfId());
            assertNotNull(service.get().onBind(intent));
        }
    }

    @Test
    public void internalReceiverStartsTheServiceOfTheActionAndItsStartReleasesTheWakeLock() throws Exception {
        sendToInternalReceiver("com.google.firebase.INSTANCE_ID_EVENT");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FirebaseInstanceIDService.class.getName(), packageManager.resolveService(started, 0).serviceInfo.name);
        // The receiver's wake lock stays held until the service handles its start command.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        startedService(started);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        sendToInternalReceiver("com.vellatra.recosample.NO_SUCH_EVENT");
        // Any action is still passed on as an intent to start, but no service in the manifest
        // resolves it.
        assertNull(packageManager.resolveService(shadowOf(app).getNextStartedService(), 0));
    }

    @Test
    public void beaconServiceScansInCyclesAndSendsSightingsToItsClient() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ServiceController<RECOBeaconService> service = Robolectric.buildService(RECOBeaconService.class).create();
        List<String> sightings = new ArrayList<>();
        Message register = Message.obtain();
        // Each reply is recorded as the device address and arg1; the expected list below shows
        // arg1 carries the RSSI given to onLeScan.
        register.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sightings.add(((BluetoothDevice) msg.obj).getAddress() + " " + msg.arg1);
            }
        });
        // The register message is queued on the main looper, so after(0) delivers it and lets the
        // service begin its first scan.
        new Messenger(service.get().onBind(new Intent(app, RECOBeaconService.class))).send(register);
        after(0);
        // Robolectric's getSingleLeScanCallback throws unless exactly one scan callback is
        // registered.
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
        scan.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, new byte[0]);
        scan.onLeScan(adapter.getRemoteDevice("66:77:88:99:AA:BB"), -75, new byte[0]);
        after(0);
        assertEquals(Arrays.asList("00:11:22:33:44:55 -60", "66:77:88:99:AA:BB -75"), sightings);

        // Times add up: not scanning at 3 s; the stop broadcast, handled by ScanningReceiver, does
        // not end the cycle, since a window is open at 11 s, closed at 12 and 13 s, and open again
        // at 22 s.
        assertFalse(scanningAfter(3));
        app.sendBroadcast(new Intent("com.vellatra.recosdk.STOP_SCANNING"));
        assertTrue(scanningAfter(8));
        assertFalse(scanningAfter(1));
        assertFalse(scanningAfter(1));
        assertTrue(scanningAfter(9));
        service.destroy();
        // After destroy, no scan callback remains, even with no time passed.
        assertFalse(scanningAfter(0));
    }

    private ServiceController<? extends Service> startedService(Intent intent) throws Exception {
        Class<?> service = Class.forName(packageManager.resolveService(intent, 0).serviceInfo.name);
        // Flags 0 and start id 1 match the getStopSelfId assertion.
        return Robolectric.buildService(service.asSubclass(Service.class), intent).create().startCommand(0, 1);
    }

    private void sendToInternalReceiver(String action) {
        // setClass makes the intent explicit, bypassing intent filters, so the receiver also gets
        // unknown actions.
        app.sendBroadcast(new Intent(action).setClass(app, FirebaseInstanceIdInternalReceiver.class));
        after(0);
    }

    private void after(long seconds) {
        // Zero seconds runs only tasks already due without moving the clock.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private boolean scanningAfter(long seconds) {
        after(seconds);
        // Scanning is judged only by whether any LE scan callback is registered on the shadow
        // adapter.
        return !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty();
    }
}
