/*
 * Binds the PIN screen's two views, the Logout row and the PIN field, to their fields in
 * MPinActivity using ButterKnife. It attaches no listeners, because the activity sets its own.
 * unbind clears both fields, and a second call throws IllegalStateException.
 */
package com.SolbeRa.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SolbeRa.R;

public class MPinActivity_ViewBinding implements Unbinder {
  private MPinActivity target;

  public MPinActivity_ViewBinding(MPinActivity target) {
    // With no explicit root, the window's decor view is searched, so both ids must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MPinActivity_ViewBinding(MPinActivity target, View source) {
    this.target = target;

    target.Logout = Utils.findRequiredViewAsType(source, R.id.Logout, "field 'Logout'", LinearLayout.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
  }

  @Override
  public void unbind() {
    MPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Logout = null;
    target.etPin = null;
  }
}
