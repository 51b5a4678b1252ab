/*
 * Screen with no behaviour beyond AppCompatActivity; the drawer's customer-care item starts it.
 */
package com.fenvonix.thewonderland.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ContectUsActivity extends AppCompatActivity {
}
