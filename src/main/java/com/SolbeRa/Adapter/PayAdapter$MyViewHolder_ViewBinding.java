/*
 * Copies view references out of an inflated pay row into a PayAdapter.MyViewHolder, and later
 * clears them. The constructor does every lookup at once. unbind may then run only once, because a
 * second call finds the target already cleared and throws.
 */
package com.SolbeRa.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SolbeRa.R;

public class PayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PayAdapter.MyViewHolder target;

  public PayAdapter$MyViewHolder_ViewBinding(PayAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is absent or the view has
    // another type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.txt, "field 'serviceName'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    PayAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.ivLogo = null;
    target.serviceName = null;
    target.cardView = null;
  }
}
