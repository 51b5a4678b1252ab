/*
 * Screen with no behaviour beyond AppCompatActivity; the drawer's notification item starts it.
 */
package com.fenvonix.thewonderland.activity;

import androidx.appcompat.app.AppCompatActivity;

public class NotificationActivity extends AppCompatActivity {
}
