package com.SolbeRa.Beans;

import android.widget.TextView;

public class BrowsePrice {

    String price;

    static TextView amount_field;

    public BrowsePrice(){

    }

    public static void setAmountField(TextView field){
        amount_field = field;
    }

    /**
     * setAmountField must run first. Otherwise amount_field is null and setText throws a
     * NullPointerException.
     */
    public static void setPrice(String prc) {
        amount_field.setText(prc);
    }
}
