/*
 * Handles every message from a bound client the same way: it stores the message's replyTo as the
 * ranging listener, marks ranging as started and broadcasts the start-scanning action.
 */
package com.vellatra.recosdk;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ServiceHandler extends Handler {
    final RECOBeaconService service;
    private WeakReference<RECOBeaconService> serviceRef;

    protected ServiceHandler(RECOBeaconService outer, RECOBeaconService target) {
        this.service = outer;
        this.serviceRef = new WeakReference(target);
    }

    @Override
    public void handleMessage(Message msg) {
        service.rangingListener = msg.replyTo;
        service.isRangingStarted = true;
        service.sendBroadcast(service.startScanningIntent);
    }
}
