/*
 * Binds four views of HotelBookingsReport to its fields, looked up from a root view, and clears
 * them again later. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup throws if its id is missing or the view is of the wrong type. unbind nulls the
 * fields and works only once: a second call throws because target has already been cleared.
 */
package com.SolbeRa.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SolbeRa.R;
import com.google.android.material.appbar.AppBarLayout;

public class HotelBookingsReport_ViewBinding implements Unbinder {
    private HotelBookingsReport target;

    public HotelBookingsReport_ViewBinding(HotelBookingsReport target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotelBookingsReport_ViewBinding(HotelBookingsReport target, View source) {
        this.target = target;

        target.norecord = Utils.findRequiredViewAsType(source, R.id.norecordbus, "field 'norecord'", RelativeLayout.class);
        target.listSearch = Utils.findRequiredViewAsType(source, R.id.list_searchbus, "field 'listSearch'", ListView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        HotelBookingsReport target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.norecord = null;
        target.listSearch = null;
        target.toolbar = null;
        target.appbar = null;
    }
}
