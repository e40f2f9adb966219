/*
 * Connects the Login screen's views to its fields using ButterKnife. The constructor looks up each
 * required view by id under the given root and assigns the email and password inputs. It routes
 * clicks on the forgot-password text, the login button and the sign-up text to the one
 * onViewClicked handler through debouncing listeners. Those three clickable views are also kept
 * here so that unbind can detach their listeners. unbind clears the target's fields and the
 * listeners, and it may run only once.
 */
package com.SolbeRa.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SolbeRa.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  /**
   * Kept so that unbind can still reach this view and remove its listener after the target's own
   * field has been set to null.
   */
  private View txtForgotView;

  private View btnLoginView;

  private View txtSignUpView;

  public Login_ViewBinding(Login target) {
    // With no explicit root, the lookup searches the whole window through its decor view, so every
    // bound id must be somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_forgot, "field 'txtForgot' and method 'onViewClicked'");
    target.txtForgot = Utils.castView(view, R.id.txt_forgot, "field 'txtForgot'", TextView.class);
    txtForgotView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_signUp, "field 'txtSignUp' and method 'onViewClicked'");
    target.txtSignUp = Utils.castView(view, R.id.txt_signUp, "field 'txtSignUp'", TextView.class);
    txtSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Login target = this.target;
    // A second unbind call finds target already null and throws, instead of touching views that
    // were cleared before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.txtForgot = null;
    target.btnLogin = null;
    target.txtSignUp = null;

    txtForgotView.setOnClickListener(null);
    txtForgotView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtSignUpView.setOnClickListener(null);
    txtSignUpView = null;
  }
}
