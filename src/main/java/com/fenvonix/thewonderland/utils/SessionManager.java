/*
 * Wraps the private "session" SharedPreferences file, holding a boolean login flag, a user stored
 * as three strings under a key prefix, and the cart as one JSON array string. Every instance opens
 * the same file, so a value written through one is read by any other. Cart methods read and
 * rewrite the whole array on each call.
 */
package com.fenvonix.thewonderland.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvonix.thewonderland.modal.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the login flag, the signed-in user and the cart in SharedPreferences.
 */
public class SessionManager {
    public static final String LOGIN = "login";
    private static final String CART = "cart";
    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public boolean getBooleanData(String key) {
        // Unset keys read as false, so a fresh install counts as signed out.
        return prefs.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Never null: with nothing stored under key, the fields are null.
     */
    public User getUserDetails(String key) {
        // Keys are the prefix plus a field name, so with key "" they are name, email and society.
        return new User(prefs.getString(key + "name", null), prefs.getString(key + "email", null),
                prefs.getString(key + "society", null));
    }

    public void setUserDetails(String key, User user) {
        prefs.edit().putString(key + "name", user.getName()).putString(key + "email", user.getEmail())
                .putString(key + "society", user.getSociety()).apply();
    }

    /**
     * Cart lines, each with pid, title, unit, price and qty.
     */
    public JSONArray getCart() {
        try {
            // A missing stored cart reads as an empty array.
            return new JSONArray(prefs.getString(CART, "[]"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds one of the product's variant at that index.
     */
    public void addToCart(JSONObject product, int variant) {
        JSONArray cart = getCart();
        try {
            JSONObject chosen = product.getJSONArray("variants").getJSONObject(variant);
            JSONObject line = null;
            for (int i = 0; i < cart.length() && line == null; i++) {
                JSONObject l = cart.getJSONObject(i);
                // A line is the same product and unit; the loop stops at the first match.
                if (l.getInt("pid") == product.getInt("id") && l.getString("unit").equals(chosen.getString("unit"))) line = l;
            }
            if (line == null) {
                // Title and price are copied when the line is created and stay fixed for later
                // adds.
                line = new JSONObject().put("pid", product.getInt("id")).put("title", product.getString("title"))
                        .put("unit", chosen.getString("unit")).put("price", chosen.getInt("price"));
                cart.put(line);
            }
            // optInt gives 0 on a new line, so the first add sets qty 1 and each repeat adds 1.
            line.put("qty", line.optInt("qty") + 1);
        } catch (JSONException e) {
            // A missing variant index or field ends in IllegalStateException before anything is
            // saved.
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(CART, cart.toString()).apply();
    }

    public int getCartCount() {
        return sum(false);
    }

    public int getCartTotal() {
        return sum(true);
    }

    private int sum(boolean priced) {
        int sum = 0;
        JSONArray cart = getCart();
        for (int i = 0; i < cart.length(); i++) {
            JSONObject line = cart.optJSONObject(i);
            // Example: lines of qty 2 at 30 and qty 1 at 50 give a count of 3 and a total of 110.
            sum += line.optInt("qty") * (priced ? line.optInt("price") : 1);
        }
        return sum;
    }
}
