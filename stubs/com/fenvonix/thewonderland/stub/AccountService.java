package com.fenvonix.thewonderland.stub;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the shop's account (sign-in) service, which can't be had here: it keeps the
 * accounts, username and password, in this device's SharedPreferences.
 */
public class AccountService {
    private final SharedPreferences accounts;

    public AccountService(Context context) {
        accounts = context.getSharedPreferences("accounts", Context.MODE_PRIVATE);
    }

    /**
     * Registers the account; false when that username has one already.
     */
    public boolean register(String username, String password) {
        if (exists(username)) return false;
        accounts.edit().putString(username, password).apply();
        return true;
    }

    public boolean login(String username, String password) {
        return password.equals(accounts.getString(username, null));
    }

    public boolean exists(String username) {
        return accounts.contains(username);
    }
}
