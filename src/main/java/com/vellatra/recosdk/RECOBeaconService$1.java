package com.vellatra.recosdk;

import android.content.BroadcastReceiver;

/**
 * The dollar sign is a legal part of this top-level class name.
 */
class RECOBeaconService$1 extends BroadcastReceiver {
}
