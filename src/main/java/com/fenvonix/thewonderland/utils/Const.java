package com.fenvonix.thewonderland.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Fragment tags that MainActivity's back rules look up, and the calls that start activities.
 */
public class Const {
    public static final String CategoryFragment = "CategoryFragment";
    public static final String SearchFragment = "SearchFragment";
    public static final String CartFragment = "CartFragment";
    public static final String ProductListFragment = "ProductListFragment";
    public static final String placeOrderFragment = "placeOrderFragment";
    public static final String OrderSumrryFragment = "OrderSumrryFragment";
    public static final String AddressFragment = "AddressFragment";
    public static final String AddAddressFragment = "AddAddressFragment";

    //start the activity with the bundle (may be null) as extras
    public static void I(Context context, Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //start the activity on a new, cleared task
    public static void I_clear(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
