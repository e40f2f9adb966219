package com.SolbeRa.Beans;

import androidx.fragment.app.Fragment;

/**
 * One page of a tab pager: its title and its fragment.
 */
public class PagerBeanClass {

    private String title;
    private Fragment frgObj;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public Fragment getFrgObj() {
        return frgObj;
    }

    public void setFrgObj(Fragment value) {
        this.frgObj = value;
    }
}
