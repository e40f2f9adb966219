/*
 * Binds MemberList's toolbar, list view and no-record text to its fields using ButterKnife. Each
 * view is required, so an id missing from the layout makes the constructor throw. There are no
 * listeners to attach. unbind clears all three fields, and a second call throws
 * IllegalStateException.
 */
package com.SolbeRa.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SolbeRa.R;

public class MemberList_ViewBinding implements Unbinder {
  private MemberList target;

  public MemberList_ViewBinding(MemberList target) {
    // With no explicit root, the window's decor view is searched, so all three ids must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MemberList_ViewBinding(MemberList target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.memberList = Utils.findRequiredViewAsType(source, R.id.memberList, "field 'memberList'", ListView.class);
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'noRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.memberList = null;
    target.noRecord = null;
  }
}
