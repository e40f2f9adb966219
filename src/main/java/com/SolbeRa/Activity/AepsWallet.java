/*
 * Hosts three AEPS wallet pages as swipeable tabs. onCreate styles the window and then lets
 * ButterKnife fill the toolbar, tabs and viewpager fields. Only after that does it run setBodyUI,
 * which depends on those fields. setBodyUI sets up the toolbar, installs the pager adapter built
 * in setAdapter, hides the soft keyboard whenever a page scrolls, and then links the tab strip to
 * the pager. The up arrow and the back key both close the screen with the reverse slide animation.
 */
package com.SolbeRa.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SolbeRa.Adapter.AllPagerAdapter;
import com.SolbeRa.Beans.PagerBeanClass;
import com.SolbeRa.Fragments.AepsHome;
import com.SolbeRa.Fragments.AepsTransferAmount;
import com.SolbeRa.Fragments.AepsWalletTransaction;
import com.SolbeRa.R;
import com.SolbeRa.Utills.CommonUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AepsWallet extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call and after the
     * binding is unbound.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<PagerBeanClass> pagerBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        setContentView(R.layout.activity_aeps_wallet);
        // From Marshmallow on, the translucent-status flag is cleared and content is laid out
        // under a status bar colored colorPrimaryDark; earlier versions skip all of this styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window w = getWindow();
            WindowManager.LayoutParams winParams = w.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            w.setAttributes(winParams);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }
        }
        // Must come after setContentView, because the binding looks up views in the inflated
        // layout, and before setBodyUI, which uses the bound fields.
        ButterKnife.bind(this);
        setBodyUI();
    }

    private void setBodyUI() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Aeps Wallet");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The adapter is set before setupWithViewPager, so the tabs are created from its pages
        // when the two are linked.
        setAdapter();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during a swipe, so the keyboard is hidden as
                // soon as a page starts to move, not only once it settles.
                CommonUtils.hideSoftKeyboard(AepsWallet.this);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * Page order here is tab order: index 0 is home, 1 is transfer amount and 2 is wallet
     * transaction; each page pairs a title from string resources with a new fragment instance.
     */
    private void setAdapter() {
        pagerBeanList = new ArrayList<>();
        PagerBeanClass pagerBeanClass = new PagerBeanClass();
        pagerBeanClass.setTitle(getResources().getString(R.string.aeps_home));
        pagerBeanClass.setFrgObj(new AepsHome());
        PagerBeanClass pagerBeanClass1 = new PagerBeanClass();
        pagerBeanClass1.setTitle(getResources().getString(R.string.transfer_amount));
        pagerBeanClass1.setFrgObj(new AepsTransferAmount());
        PagerBeanClass pagerBeanClass2 = new PagerBeanClass();
        pagerBeanClass2.setTitle(getResources().getString(R.string.wallet_transaction));
        pagerBeanClass2.setFrgObj(new AepsWalletTransaction());
        pagerBeanList.add(pagerBeanClass);
        pagerBeanList.add(pagerBeanClass1);
        pagerBeanList.add(pagerBeanClass2);
        // The activity's own fragment manager holds the three fragments.
        AllPagerAdapter allPagerAdapter = new AllPagerAdapter(getSupportFragmentManager(), pagerBeanList);
        viewpager.setAdapter(allPagerAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes the screen through onBackPressed, the same way as the back key;
        // returning true marks the event as handled.
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
