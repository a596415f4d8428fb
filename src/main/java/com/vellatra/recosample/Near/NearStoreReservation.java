/*
 * Activity that keeps a log tag and copies the reservation endpoint from value when each instance
 * is created.
 */
package com.vellatra.recosample.Near;

import android.support.v7.app.AppCompatActivity;

import com.vellatra.recosample.Http.value;

public class NearStoreReservation extends AppCompatActivity {
    private final String TAG = "FreeLine_Log";
    private final String NearStoreReservation_URL = value.NearStoreReservation_url;

}
