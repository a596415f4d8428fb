/*
 * Stand-in for play-services-iid's MessengerCompat, which no registry serves here: it hands its
 * work on to android.os.Messenger.
 */
package com.google.android.gms.iid;

import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;

public class MessengerCompat {
    private final Messenger messenger;

    public MessengerCompat(Handler handler) {
        this.messenger = new Messenger(handler);
    }

    public IBinder getBinder() {
        return messenger.getBinder();
    }
}
