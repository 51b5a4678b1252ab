/*
 * Looks up the item details screen's views inside a root view, stores them in the activity's
 * fields, and sends clicks on the back image, the cart layout and the add-to-cart text to the
 * activity's onClick. The one-argument constructor uses the activity window's decor view as that
 * root. The three clickable views are also kept in this object so unbind can remove their
 * listeners. unbind clears the activity's fields and may run only once: a second call throws
 * IllegalStateException.
 */
package com.fenvonix.thewonderland.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenvonix.thewonderland.R;

public class ItemDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private ItemDetailsActivity target;

  /**
   * This field and the next two hold the three clickable views (back image, cart layout,
   * add-to-cart text) only so unbind can detach their click listeners.
   */
  private View view7f080101;

  private View view7f08012e;

  private View view7f080068;

  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target) {
    // Binds against the decor view, so the content view must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ItemDetailsActivity_ViewBinding(final ItemDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f080101 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so the single onClick shared by all three views gets the
        // one that was tapped.
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a widget of another type in the layout
    // throws here rather than later.
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.txtTcount = Utils.findRequiredViewAsType(source, R.id.txt_tcount, "field 'txtTcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvl_cart, "field 'lvlCart' and method 'onClick'");
    target.lvlCart = Utils.castView(view, R.id.lvl_cart, "field 'lvlCart'", RelativeLayout.class);
    view7f08012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.lvlPricelist = Utils.findRequiredViewAsType(source, R.id.lvl_pricelist, "field 'lvlPricelist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addtocart, "field 'btnAddtocart' and method 'onClick'");
    target.btnAddtocart = Utils.castView(view, R.id.btn_addtocart, "field 'btnAddtocart'", TextView.class);
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtItemOffer = Utils.findRequiredViewAsType(source, R.id.txt_item_offer, "field 'txtItemOffer'", TextView.class);
    target.txtSeler = Utils.findRequiredViewAsType(source, R.id.txt_seler, "field 'txtSeler'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabview = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabview'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ItemDetailsActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind leaves the state unchanged and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgCart = null;
    target.txtTcount = null;
    target.lvlCart = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.lvlPricelist = null;
    target.btnAddtocart = null;
    target.spinner = null;
    target.txtPrice = null;
    target.txtItemOffer = null;
    target.txtSeler = null;
    target.viewPager = null;
    target.tabview = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f08012e.setOnClickListener(null);
    view7f08012e = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
