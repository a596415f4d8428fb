package com.vellatra.recosdk;

import android.os.Handler;

import java.lang.ref.WeakReference;

class ServiceHandler extends Handler {
    final RECOBeaconService service;
    /**
     * While this handler lives, service keeps the referent reachable when both arguments match.
     */
    private WeakReference<RECOBeaconService> serviceRef;

    protected ServiceHandler(RECOBeaconService outer, RECOBeaconService target) {
        this.service = outer;
        this.serviceRef = new WeakReference(target);
    }
}
