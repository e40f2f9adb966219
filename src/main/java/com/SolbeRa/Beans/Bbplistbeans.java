package com.SolbeRa.Beans;

/**
 * One biller of an operator list.
 */
public class Bbplistbeans {

    private String biller_name;

    public String getBiller_name() {
        return biller_name;
    }

    public void setBiller_name(String value) {
        this.biller_name = value;
    }
}
