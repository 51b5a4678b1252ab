/*
 * Screen with no behaviour beyond AppCompatActivity; signed in, the drawer's orders item starts
 * it.
 */
package com.fenvonix.thewonderland.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MyOrdersActivity extends AppCompatActivity {
}
