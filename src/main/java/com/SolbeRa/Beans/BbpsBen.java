/*
 * Serializable holder for one biller category string, reachable only through its pass-through
 * getter and setter.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

public class BbpsBen implements Serializable {
    private String biller_category;

    public String getBiller_category() {
        return biller_category;
    }

    public void setBiller_category(String biller_category) {
        this.biller_category = biller_category;
    }



}
