/*
 * Subclass of the Firebase messaging service that keeps all of its inherited behaviour.
 */
package com.vellatra.recosample.PushNotification;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FireBaseMessagingService extends FirebaseMessagingService{
}
