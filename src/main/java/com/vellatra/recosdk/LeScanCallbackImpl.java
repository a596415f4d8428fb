/*
 * Bluetooth LE scan callback that passes each found device and its signal strength to the owning
 * RECOBeaconService and drops the raw scan record.
 */
package com.vellatra.recosdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback {
    final RECOBeaconService service;

    LeScanCallbackImpl(RECOBeaconService service) {
        this.service = service;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        service.onSighting(device, rssi);
    }
}
