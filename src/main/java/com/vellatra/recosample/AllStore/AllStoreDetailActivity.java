/*
 * Activity that adds nothing to the AppCompatActivity it extends.
 */
package com.vellatra.recosample.AllStore;

import android.support.v7.app.AppCompatActivity;

public class AllStoreDetailActivity extends AppCompatActivity {
}
