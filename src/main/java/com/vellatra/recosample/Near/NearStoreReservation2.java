/*
 * Activity that keeps a log tag and copies the second reservation endpoint from value when each
 * instance is created.
 */
package com.vellatra.recosample.Near;

import android.support.v7.app.AppCompatActivity;

import com.vellatra.recosample.Http.value;

public class NearStoreReservation2 extends AppCompatActivity {
    private final String TAG = "Reservation2_Log : ";
    private final String NearStoreReservation2_URL = value.NearStoreReservation2_url;

}
