/*
 * Routes broadcasts to the RECOBeaconService it was built with: an action equal to the service's
 * startScanningAction starts scanning, and any other or missing action stops it.
 */
package com.vellatra.recosdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScanningReceiver extends BroadcastReceiver {
    final RECOBeaconService service;

    ScanningReceiver(RECOBeaconService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (service.startScanningAction.equals(intent.getAction())) {
            service.startScanning();
        } else {
            service.stopScanning();
        }
    }
}
