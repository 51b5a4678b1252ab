/*
 * Finds the login screen's username and password fields inside a root view and sends clicks on the
 * login button, the sign button and the forgot-password text to the activity's onViewClicked. The
 * three clickable views are held only in this object, not in the activity, so unbind can later
 * detach their listeners.
 */
package com.fenvonix.thewonderland.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonix.thewonderland.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f08006a;

  private View view7f080070;

  private View view7f08024d;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    // Only the listener is bound here; with no activity field, the view is reachable only through
    // the field below.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onViewClicked'");
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgotpassword, "method 'onViewClicked'");
    view7f08024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUsername = null;
    target.edPassword = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
    view7f08024d.setOnClickListener(null);
    view7f08024d = null;
  }
}
