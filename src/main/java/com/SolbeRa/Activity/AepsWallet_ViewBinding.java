/*
 * Connects AepsWallet's toolbar, tabs and viewpager fields to their views, in the form that
 * ButterKnife.bind expects. The one-argument constructor searches the window's decor view. Each
 * lookup is required, so a missing view or one of the wrong type throws. unbind clears the fields
 * and may run only once; a second call throws IllegalStateException.
 */
package com.SolbeRa.Activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SolbeRa.R;
import com.google.android.material.tabs.TabLayout;

public class AepsWallet_ViewBinding implements Unbinder {
    private AepsWallet target;

    public AepsWallet_ViewBinding(AepsWallet target) {
        this(target, target.getWindow().getDecorView());
    }

    public AepsWallet_ViewBinding(AepsWallet target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AepsWallet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabs = null;
        target.viewpager = null;
    }
}
