/*
 * Supplies ViewPager pages from a list of PagerBeanClass entries. Each entry gives the fragment
 * for its position and its tab title, and the page count is the list size.
 */
package com.SolbeRa.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.SolbeRa.Beans.PagerBeanClass;

import java.util.List;

public class AllPagerAdapter extends FragmentPagerAdapter {

    List<PagerBeanClass> list;
    public AllPagerAdapter(FragmentManager manager,List<PagerBeanClass> list) {
        super(manager);
        this.list=list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment held in the entry rather than building a new one.
        // FragmentPagerAdapter calls this only when no fragment is already attached for that
        // position.
        return this.list.get(position).getFrgObj();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.list.get(position).getTitle();
    }

}
