package com.vellatra.recosdk;

import android.bluetooth.BluetoothAdapter;

/**
 * This keeps a strong reference to the service passed at construction.
 */
class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback {
    final RECOBeaconService service;

    LeScanCallbackImpl(RECOBeaconService service) {
        this.service = service;
    }
}
