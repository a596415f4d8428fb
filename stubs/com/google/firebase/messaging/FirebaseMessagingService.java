/*
 * Stand-in for firebase-messaging's FirebaseMessagingService, which no served package fits: a
 * plain service on the project's own Firebase service base. It receives no Firebase messages.
 */
package com.google.firebase.messaging;

import com.google.firebase.iid.zzb;

/**
 * Empty body, unlike firebase-messaging's class, which declares onMessageReceived and
 * onDeletedMessages for subclasses to override.
 */
public class FirebaseMessagingService extends zzb {
}
