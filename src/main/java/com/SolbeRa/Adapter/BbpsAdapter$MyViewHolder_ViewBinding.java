/*
 * Binds the LinearLayout field of BbpsAdapter.MyViewHolder through ButterKnife. The constructor
 * finds R.id.ladpt_bbps in the source view and stores it in the holder, and unbind clears both
 * that field and the stored target.
 */
package com.SolbeRa.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SolbeRa.R;

public class BbpsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BbpsAdapter.MyViewHolder target;

  public BbpsAdapter$MyViewHolder_ViewBinding(BbpsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type. The quoted field
    // text names the field in that error.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ladpt_bbps, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BbpsAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
