/*
 * Builds one text row per stored cart line plus a final total row, and shows them through
 * ProductListFragment's list helper with no click listener.
 */
package com.fenvonix.thewonderland.activity.ui.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvonix.thewonderland.fragment.ProductListFragment;
import com.fenvonix.thewonderland.utils.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cart's lines (product, variant, quantity, price), then the cart's total.
 */
public class CartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionManager sessionManager = new SessionManager(requireContext());
        JSONArray cart = sessionManager.getCart();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < cart.length(); i++) {
            JSONObject line = cart.optJSONObject(i);
            // A line's amount is qty times unit price, so qty 3 at price 40 reads "x 3 = ₹120".
            lines.add(line.optString("title") + " (" + line.optString("unit") + ") x " + line.optInt("qty")
                    + " = ₹" + line.optInt("qty") * line.optInt("price"));
        }
        // This row is added even for an empty cart, which then shows the single row "Total: ₹0".
        lines.add("Total: ₹" + sessionManager.getCartTotal());
        return ProductListFragment.list(inflater, container, lines);
    }
}
