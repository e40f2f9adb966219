/*
 * Serializable holder for one banner image string, stored and returned unchanged.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {

    private String BannerImage;

    public String getBannerImage() {
        return BannerImage;
    }

    public void setBannerImage(String value) {
        this.BannerImage = value;
    }

}
