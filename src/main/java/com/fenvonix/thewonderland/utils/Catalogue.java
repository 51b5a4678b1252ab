/*
 * Parses the raw catalogue JSON once into a static cache and answers category lists, filtered
 * product lists and lookups by product id from it. Every query goes through data(), so the first
 * call with any context loads the file for the life of the process.
 */
package com.fenvonix.thewonderland.utils;

import android.content.Context;

import com.fenvonix.thewonderland.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * The shop's categories and products, read once from res/raw/catalogue.json.
 */
public class Catalogue {
    private static JSONObject data;

    private static JSONObject data(Context context) {
        if (data == null) {
            try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.catalogue), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // file as one token.
                data = new JSONObject(scanner.useDelimiter("\\A").next());
            } catch (JSONException e) {
                // Malformed JSON surfaces as an unchecked IllegalStateException, so callers need
                // no try.
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    public static JSONArray categories(Context context) {
        return data(context).optJSONArray("categories");
    }

    /**
     * Products of category id (0: all) whose title holds search, ignoring case (null: all).
     */
    public static List<JSONObject> products(Context context, int id, String search) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray products = data(context).optJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            // Example: id 0 with search "BAN" keeps "Banana" from any category; Locale.ROOT keeps
            // case folding independent of the device language.
            if ((id == 0 || product.optInt("category") == id) && (search == null
                    || product.optString("title").toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))) {
                list.add(product);
            }
        }
        return list;
    }

    public static JSONObject product(Context context, int pid) {
        for (JSONObject product : products(context, 0, null)) {
            // A linear scan in file order: the first product with that id wins, and no match gives
            // null.
            if (product.optInt("id") == pid) return product;
        }
        return null;
    }
}
