/*
 * Search tab body: the fragment_list layout inflated with no adapter, so its ListView has no rows.
 */
package com.fenvonix.thewonderland.activity.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvonix.thewonderland.R;

/**
 * The search tab's plain page under the search field.
 */
public class SearchFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_list, container, false);
    }
}
