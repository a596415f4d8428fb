/*
 * Subclass of FirebaseInstanceIdService that adds nothing to what it inherits.
 */
package com.vellatra.recosample.PushNotification;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
}
