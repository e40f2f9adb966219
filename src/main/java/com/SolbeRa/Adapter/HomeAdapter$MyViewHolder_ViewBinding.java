/*
 * Connects the three views of a HomeAdapter.MyViewHolder to their ids inside the row view, and
 * clears them again on unbind, under ButterKnife's Unbinder contract.
 */
package com.SolbeRa.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SolbeRa.R;

public class HomeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.MyViewHolder target;

  public HomeAdapter$MyViewHolder_ViewBinding(HomeAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id in source and casts it to the given class; the quoted
    // field description goes into the error raised when the view is absent or of another type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.txt, "field 'serviceName'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.MyViewHolder target = this.target;
    // unbind works only once: the target reference is dropped first, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.serviceName = null;
    target.cardView = null;
  }
}
