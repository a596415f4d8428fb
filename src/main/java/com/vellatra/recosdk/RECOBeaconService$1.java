package com.vellatra.recosdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The dollar sign is a legal part of this top-level class name.
 */
class RECOBeaconService$1 extends BroadcastReceiver {
    final RECOBeaconService service;

    RECOBeaconService$1(RECOBeaconService service) {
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
