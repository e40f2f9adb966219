/*
 * Looks up the five views of one top-up plan row inside the row's root view and stores them in the
 * given holder's fields, so the holder can be filled without further lookups. The unbind method
 * clears those fields again and can run only once per binding.
 */
package com.SolbeRa.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SolbeRa.R;

public class TopUpPlanRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopUpPlanRecyclerAdapter.MyViewHolder target;

  public TopUpPlanRecyclerAdapter$MyViewHolder_ViewBinding(TopUpPlanRecyclerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row layout or the view is
    // not of the requested class, so a layout change fails at bind time.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txtDetail'", TextView.class);
    target.txt_validity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'txt_validity'", TextView.class
    );
    target.txt_last_update = Utils.findRequiredViewAsType(source, R.id.txt_last_update, "field 'txt_last_update'", TextView.class
    );
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    TopUpPlanRecyclerAdapter.MyViewHolder target = this.target;
    // The target is nulled just below, so a second unbind call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAmount = null;
    target.txtDetail = null;
    target.txt_validity = null;
    target.txt_last_update = null;
    target.cardView = null;
  }
}
