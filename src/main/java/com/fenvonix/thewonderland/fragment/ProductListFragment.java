/*
 * Filters the catalogue by the "id" and "search" arguments and lists the matching titles. A tap
 * starts ItemDetailsActivity with the product's id as "pid". The static list helper inflates
 * fragment_list as a plain text list and is shared by the cart and category screens.
 */
package com.fenvonix.thewonderland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fenvonix.thewonderland.R;
import com.fenvonix.thewonderland.activity.ItemDetailsActivity;
import com.fenvonix.thewonderland.utils.Catalogue;
import com.fenvonix.thewonderland.utils.Const;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the products of category "id" (0 or none: all) whose title holds "search" (none: all).
 * A tap opens the product's details.
 */
public class ProductListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No arguments, as for HomeFragment, act as an empty bundle: getInt gives 0 and getString
        // gives null, so every product is listed.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        List<JSONObject> products = Catalogue.products(requireContext(), args.getInt("id"), args.getString("search"));
        List<String> titles = new ArrayList<>();
        for (JSONObject product : products) titles.add(product.optString("title"));
        ListView list = list(inflater, container, titles);
        list.setOnItemClickListener((parent, item, position, id) -> {
            Bundle bundle = new Bundle();
            // Titles follow the order of products, so position picks the tapped product.
            bundle.putInt("pid", products.get(position).optInt("id"));
            Const.I(requireContext(), ItemDetailsActivity.class, bundle);
        });
        return list;
    }

    /**
     * The fragment_list layout showing these lines.
     */
    public static ListView list(LayoutInflater inflater, ViewGroup container, List<String> lines) {
        // The cast requires the root view of fragment_list to be a ListView.
        ListView list = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, lines));
        return list;
    }
}
