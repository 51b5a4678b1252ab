/*
 * Screen with no behaviour beyond AppCompatActivity; the drawer's rate-us item starts it.
 */
package com.fenvonix.thewonderland.activity;

import androidx.appcompat.app.AppCompatActivity;

public class Rate_us_activity extends AppCompatActivity {
}
