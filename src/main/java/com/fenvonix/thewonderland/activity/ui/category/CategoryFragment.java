/*
 * Reads the catalogue's categories into a tappable title list. A tap pushes a ProductListFragment
 * filtered to that category onto MainActivity under its tag. Each resume asks MainActivity to show
 * the profile icon again.
 */
package com.fenvonix.thewonderland.activity.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fenvonix.thewonderland.activity.MainActivity;
import com.fenvonix.thewonderland.fragment.ProductListFragment;
import com.fenvonix.thewonderland.utils.Catalogue;
import com.fenvonix.thewonderland.utils.Const;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the categories; a tap opens that category's product list over this screen.
 */
public class CategoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JSONArray categories = Catalogue.categories(requireContext());
        List<String> titles = new ArrayList<>();
        // Titles keep the array order, so the tapped position indexes the same category below.
        for (int i = 0; i < categories.length(); i++) titles.add(categories.optJSONObject(i).optString("title"));
        ListView list = ProductListFragment.list(inflater, container, titles);
        list.setOnItemClickListener((parent, item, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", categories.optJSONObject(position).optInt("id"));
            ProductListFragment fragment = new ProductListFragment();
            fragment.setArguments(bundle);
            // Const.ProductListFragment is the tag that MainActivity's back handling looks up;
            // with no "search" argument, the list applies no title filter.
            MainActivity.getInstance().addFragment(fragment, true, Const.ProductListFragment);
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this tab restores the profile icon.
        MainActivity.getInstance().visibleProfile();
    }
}
