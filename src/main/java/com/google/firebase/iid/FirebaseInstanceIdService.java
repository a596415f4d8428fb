/*
 * Service built on zzb that adds fields but no behaviour.
 */
package com.google.firebase.iid;

public class FirebaseInstanceIdService extends zzb {
    private static boolean bhw;
    private static final Object lock = new Object();
    private boolean bhx = false;
}
