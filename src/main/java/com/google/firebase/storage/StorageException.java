/*
 * Firebase exception type for storage errors, with one shared IOException for canceled operations
 * and an error-code annotation that exists only in source.
 */
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StorageException extends FirebaseException {
    static IOException canceledException = new IOException("The operation was canceled.");

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {
    }
}
