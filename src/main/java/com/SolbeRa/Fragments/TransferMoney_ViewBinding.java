/*
 * Binds the views of a TransferMoney layout onto the fragment's fields and sends clicks on the
 * contacts image and the send button to target.onViewClicked. The constructor looks up each view
 * by id inside source and casts it to the expected widget type. It keeps the two clickable views
 * in its own fields so unbind can detach their listeners after the fragment's fields are cleared.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.SolbeRa.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SolbeRa.R;

public class TransferMoney_ViewBinding implements Unbinder {
  private TransferMoney target;

  private View contactsView;

  private View sendView;

  public TransferMoney_ViewBinding(final TransferMoney target, View source) {
    this.target = target;

    View view;
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contacts, "field 'contacts' and method 'onViewClicked'");
    target.contacts = Utils.castView(view, R.id.contacts, "field 'contacts'", ImageView.class);
    // Kept here because target.contacts is nulled in unbind before the listener is removed.
    contactsView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llDdnumber = Utils.findRequiredViewAsType(source, R.id.ll_ddnumber, "field 'llDdnumber'", LinearLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TransferMoney target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.mobile = null;
    target.contacts = null;
    target.llDdnumber = null;
    target.amount = null;
    target.send = null;

    contactsView.setOnClickListener(null);
    contactsView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
