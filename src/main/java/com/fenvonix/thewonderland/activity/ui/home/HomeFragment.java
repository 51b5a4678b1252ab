package com.fenvonix.thewonderland.activity.ui.home;

import com.fenvonix.thewonderland.activity.MainActivity;
import com.fenvonix.thewonderland.fragment.ProductListFragment;

/**
 * The home tab: the whole catalogue, as a product list with no category and no query.
 */
public class HomeFragment extends ProductListFragment {

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.getInstance().visibleProfile();
        MainActivity.getInstance().visibleSearch();
    }
}
