/*
 * Looks up seven views of MainActivity's layout by id and stores them in its package-visible
 * fields; unbind() sets those fields back to null. A binding holds its target until unbind, which
 * may run only once.
 */
package com.fenvonix.thewonderland.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonix.thewonderland.R;

/**
 * Binds MainActivity's drawer, app bar and search views to its fields. unbind() clears them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the window's decor view covers the whole activity layout, drawer included.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an id is absent or
    // the view has another type, so a layout change fails here at creation.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.iv_nav_menu = Utils.findRequiredViewAsType(source, R.id.IV_nav_menu, "field 'iv_nav_menu'", ImageView.class);
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.IV_profile, "field 'iv_profile'", ImageView.class);
    target.TV_title = Utils.findRequiredViewAsType(source, R.id.TV_title, "field 'TV_title'", TextView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", LinearLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edSearch'", EditText.class);
    target.iV_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iV_search'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws; the target is dropped before the fields are cleared, so the binding
    // no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.iv_nav_menu = null;
    target.iv_profile = null;
    target.TV_title = null;
    target.app_bar = null;
    target.edSearch = null;
    target.iV_search = null;
  }
}
